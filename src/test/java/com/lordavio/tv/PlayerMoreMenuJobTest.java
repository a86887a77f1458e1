package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player's More menu: its rows show their state; "View details" opens the series and BACK returns to the episode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class PlayerMoreMenuJobTest {
    @Test
    public void rowsShowTheFavouriteAndTheSleepTimer() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        Tv.select(activity, "More");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).containsAll(
                Arrays.asList("View details", "Add to favourites", "Aspect ratio: Fit screen", "Sleep timer: Off", "Play from the start")));
        TvDialogs.select(activity, "Add to favourites");
        assertTrue(activity.library.isFavorite(TvDialogs.SERIES_ID));
        if (!activity.hud.interactive) {
            Tv.press(activity, KeyEvent.KEYCODE_MENU);
        }
        assertTrue("HUD shows " + Tv.texts(activity), Tv.texts(activity).contains("★ Favourited 0"));
        Tv.select(activity, "More");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("Remove from favourites"));
    }

    @Test
    public void backFromTheDetailsReturnsToTheEpisode() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        Tv.select(activity, "More");
        TvDialogs.select(activity, "View details");
        assertTrue("no detail: " + Tv.texts(activity), Tv.waitFor(activity, "Jump to"));
        assertEquals("detail", activity.currentScreen);
        long left = activity.library.findProgress(TvDialogs.SERIES_ID).position;

        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("player", activity.currentScreen);
        assertEquals(0, activity.currentIndex);
        assertTrue(Tv.waitFor(activity, "00:45"));
        assertTrue(activity.currentPositionMs() + " after " + left, activity.currentPositionMs() >= left);
        assertTrue("the more menu is open again: " + TvDialogs.texts(activity), TvDialogs.texts(activity).contains("View details"));
    }
}
