package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.series.AdStatus;
import app.series.CacheKey;
import app.series.FrameMode;
import app.series.RecommendationPref;

/** The Me tab's settings rows: each opens its picker or acts, stores the choice and shows it in its label. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class SettingsRowsJobTest {
    @Test
    public void playbackDefaultsAreStoredAndLabelled() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        pick(activity, "Default quality: 1080P", "720P", "Default quality: 720P");
        assertEquals(720, activity.library.getPreferredResolution());
        pick(activity, "Default speed: 1×", "1.25×", "Default speed: 1.25×");
        assertEquals(1.25f, activity.library.getPlaybackSpeed(), 0.001f);
        pick(activity, "Each series: Fit screen", "Crop to fill", "Each series: Crop to fill");
        assertEquals(FrameMode.ZOOM, activity.library.snapshot().settings.frame);
        // The resize mode the player's views are given (media3's RESIZE_MODE_ZOOM).
        assertEquals(4, activity.getQualityIndex());
        pick(activity, "Sleep timer: Off", "30 min", "Sleep timer: in 30 min");
        assertEquals("30 分钟后", activity.adRefresher.label());
        // The player's HUD, not on screen, stays hidden and takes no focus.
        assertFalse(activity.controlsShown);
        Tv.select(activity, "Autoplay next: On");
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Autoplay next: Off"));
        assertFalse(activity.library.isAutoNext());
        pick(activity, "Recommendations: All", "Short dramas", "Recommendations: Short dramas");
        assertEquals(RecommendationPref.SHORT, activity.library.getRecommendationPref());
        // The ad display mode (MenuAction 5 on statusText2).
        pick(activity, "Ad display: On", "Off today", "Ad display: Off today");
        assertEquals(AdStatus.TODAY_OFF, activity.adPreferences.resolveDisplayMode());
    }

    @Test
    public void libraryRowsAct() throws Exception {
        MainActivity activity = Tv.start().get();
        activity.library.exclude("7101000000000000001");
        Tv.select(activity, "Me");
        Tv.select(activity, "Restore hidden titles");
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("All hidden titles restored"));
        assertEquals("All hidden titles are back", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.library.snapshot().hidden.isEmpty());

        Tv.select(activity, "Search history");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("No search history yet"));
        Tv.press(activity, KeyEvent.KEYCODE_BACK);

        pick(activity, "Search types: Motion comics", "Short dramas", "Search types: Short dramas");
        assertEquals(CacheKey.SHORT, activity.library.getContentType());
    }

    /** CENTER on the row showing rowText, picks choice in its menu, and waits for the row to read after. */
    private static void pick(MainActivity activity, String rowText, String choice, String after) throws InterruptedException {
        Tv.select(activity, rowText);
        TvDialogs.select(activity, choice);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, after));
    }
}
