package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The server's H5 tab list, fetched after the start, reaches the tab bar under its English title; selecting the tab opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class DynamicTabsJobTest {
    @Test
    public void serverTabShowsInTheTabBarAndOpensItsPage() throws Exception {
        JSONObject tab;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("standin/catalog.json")) {
            tab = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("tabs").getJSONObject(0);
        }
        MainActivity activity = Tv.start().get();
        assertTrue("tab bar lacks the server's tab: " + Tv.texts(activity), Tv.waitFor(activity, tab.getString("titleEn")));

        Tv.select(activity, tab.getString("titleEn"));
        WebView page = findWebView(activity.getWindow().getDecorView());
        assertNotNull("no page opened: " + Tv.texts(activity), page);
        assertEquals(tab.getString("url"), Shadows.shadowOf(page).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
