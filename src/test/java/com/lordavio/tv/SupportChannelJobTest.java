package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ConfigSync;

/** The Me tab shows the support channels the app fetched from its backend; a card opens large, Refresh asks again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class SupportChannelJobTest {
    @Test
    public void meTabShowsTheFetchedChannels() throws Exception {
        MainActivity activity = Tv.start().get();
        List<String> titles = supportTitles();
        Tv.select(activity, "Me");
        for (String title : titles) {
            assertTrue(title + " not shown: " + Tv.texts(activity), Tv.waitFor(activity, title));
        }
        // The built-in cards shown before any config arrives are gone.
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("WeChat"));

        Tv.select(activity, titles.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull("the card did not open large", Tv.find(dialog.getWindow().getDecorView(), titles.get(0)));
        dialog.dismiss();
        Tv.settle();

        ConfigSync sync = (ConfigSync) ((LordavioApplication) activity.getApplication()).uploadScheduler.get();
        long before = sync.epoch;
        Tv.select(activity, "Refresh");
        assertEquals(before + 1, sync.epoch);
        for (int i = 0; i < 20 && sync.inFlight != null; i++) {
            Tv.settle();
        }
        assertEquals("success", sync.prefs.getString("syncStatus", null));
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains(titles.get(0)));
    }

    static List<String> supportTitles() throws Exception {
        try (InputStream in = SupportChannelJobTest.class.getClassLoader().getResourceAsStream("standin/catalog.json")) {
            JSONObject support = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("support");
            List<String> titles = new ArrayList<>();
            for (String group : new String[]{"primary", "secondary"}) {
                JSONArray list = support.getJSONArray(group);
                for (int i = 0; i < list.length(); i++) {
                    titles.add(list.getJSONObject(i).getString("title"));
                }
            }
            return titles;
        }
    }
}
