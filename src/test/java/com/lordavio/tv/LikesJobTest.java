package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.ActionType;

/** The player HUD's Like and Favourite buttons mark the episode and series, on screen and in the library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LikesJobTest {
    private static final String SERIES = "7101000000000000004";
    private static final String EPISODE_1 = "7201000000000000401";

    @Test
    public void likeAndFavouriteFromTheHud() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue(Tv.waitFor(activity, "星河漫游记"));
        Tv.select(activity, "星河漫游记");
        assertTrue("detail shows " + Tv.texts(activity), Tv.waitFor(activity, "Episode 1"));
        Tv.select(activity, "Episode 1");
        assertTrue(Tv.waitFor(activity, "Like 0"));

        onHud(activity, "Like 0");
        // Signed out, the like is kept on this TV; the count stays the server's.
        showHud(activity);
        assertTrue("HUD shows " + Tv.texts(activity), Tv.texts(activity).contains("Liked 0"));
        assertTrue(activity.library.hasLocalInteraction(ActionType.LIKE, SERIES, EPISODE_1));

        onHud(activity, "Favourite 0");
        showHud(activity);
        assertTrue("HUD shows " + Tv.texts(activity), Tv.texts(activity).contains("★ Favourited 0"));
        assertTrue(activity.library.isFavorite(SERIES));

        onHud(activity, "Liked 0");
        showHud(activity);
        assertTrue("HUD shows " + Tv.texts(activity), Tv.texts(activity).contains("Like 0"));
        assertTrue(!activity.library.hasLocalInteraction(ActionType.LIKE, SERIES, EPISODE_1));
    }

    // The HUD hides a few seconds after a key; a TV user brings it back with MENU.
    static void showHud(MainActivity activity) throws InterruptedException {
        if (Tv.find(activity.getWindow().getDecorView(), "Comments") == null) {
            Tv.press(activity, KeyEvent.KEYCODE_MENU);
        }
    }

    static void onHud(MainActivity activity, String text) throws InterruptedException {
        showHud(activity);
        Tv.select(activity, text);
    }
}
