package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's start: the Application and MainActivity come up and the home screen shows series from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class StartTest {
    @BeforeClass
    public static void serve() throws Exception {
        Tv.serve();
    }

    @Test
    public void homeShowsSeriesFromTheServer() throws Exception {
        MainActivity activity = Tv.start().get();
        List<String> titles = catalogTitles();
        boolean shown = false;
        for (int i = 0; i < 20 && !shown; i++) {
            for (String title : titles) {
                shown |= Tv.find(activity.getWindow().getDecorView(), title) != null;
            }
            Tv.settle();
        }
        assertTrue("home shows none of " + titles + ", only " + Tv.texts(activity), shown);
    }

    static List<String> catalogTitles() throws Exception {
        try (InputStream in = StartTest.class.getClassLoader().getResourceAsStream("standin/catalog.json")) {
            JSONArray series = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("series");
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < series.length(); i++) {
                titles.add(series.getJSONObject(i).getString("title"));
            }
            return titles;
        }
    }
}
