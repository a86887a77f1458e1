package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.series.RecommendationPref;
import app.series.RecommendationVideo;

/**
 * The "For you" tab is a preview player: the first recommendation plays from the stand-in's stream, DOWN moves to
 * the next, the more menu's rows work, a new preference reloads the queue with it, and a preview that ends goes on to
 * the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ForYouJobTest {
    @Test
    public void forYouPreviewsTheQueue() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "For you");
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("no preview of the first: " + Tv.texts(activity), previewing(activity, "归来的龙王"));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("DOWN: " + Tv.texts(activity), previewing(activity, "替嫁千金"));

        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(Tv.texts(activity).contains("替嫁千金"));
        Tv.select(activity, "More");
        assertTrue(TvDialogs.texts(activity).contains("Play from the start"));
        TvDialogs.select(activity, "View details");
        assertTrue("details: " + Tv.texts(activity), Tv.waitFor(activity, "她替姐姐嫁入豪门"));
        // BACK returns to the preview with its more menu open again.
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(TvDialogs.texts(activity).contains("View details"));
        Tv.press(activity, KeyEvent.KEYCODE_BACK);

        Tv.select(activity, "Recommendations");
        TvDialogs.select(activity, "Short dramas");
        assertEquals(RecommendationPref.SHORT, activity.library.getRecommendationPref());
        assertTrue("reloaded: " + Tv.texts(activity), previewing(activity, "归来的龙王"));
        for (Object video : activity.accountLookup.videos) {
            assertTrue(((RecommendationVideo) video).matchesPreference(RecommendationPref.SHORT));
            assertFalse("seen ones are left out", ((RecommendationVideo) video).series.title.equals("替嫁千金"));
        }

        // A preview that ends counts as seen, and the next one plays.
        RecommendationVideo ended = activity.accountLookup.current();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        Tv.settle();
        assertTrue(activity.seenIds.contains(ended.videoId));
        assertTrue("no next preview: " + Tv.texts(activity), activity.accountLookup.current() != ended && previewing(activity, activity.accountLookup.current().series.title));
    }

    /** Settles until the queue's current recommendation is this series and its preview plays. */
    private static boolean previewing(MainActivity activity, String title) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            RecommendationVideo current = activity.accountLookup.current();
            app.ui.MediaState session = activity.recommendationPreview.session;
            if (current != null && current.series.title.equals(title) && session != null && session.player.isPlaying()) {
                return true;
            }
            Tv.settle();
        }
        return false;
    }
}
