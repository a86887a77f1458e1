package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The program's start: the Application and MainActivity come up and the home screen shows series from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class StartTest {
    @Test
    public void homeShowsSeriesFromTheServer() throws Exception {
        standin.StandInServer.start();
        keystore.AndroidKeyStoreProvider.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> titles = catalogTitles();
        List<String> shown = new ArrayList<>();
        // The home feed loads on the app's executors; the main looper runs what they post back.
        for (int i = 0; i < 100 && !containsAny(shown, titles); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            collect(activity.getWindow().getDecorView(), shown);
        }
        assertTrue("home shows none of " + titles + ", only " + shown, containsAny(shown, titles));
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

    static boolean containsAny(List<String> shown, List<String> titles) {
        for (String text : shown) {
            for (String title : titles) {
                if (text.contains(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
