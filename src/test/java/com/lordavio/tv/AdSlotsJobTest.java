package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's ad slots from the start: the splash creative from media.example shows over the home screen and goes on
 * OK; on the player screen the side ad shows beside the picture, and the pause ad shows while paused and goes when
 * playback resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class AdSlotsJobTest {
    // The stand-in server draws the house image creative (tea.png) at this size.
    private static final int CREATIVE_WIDTH = 320;

    // The Application asks for the ad config as it is created, before the test runs: the server must be up (and
    // answer at once) by then.
    @BeforeClass
    public static void startServer() throws Exception {
        Tv.serve();
    }

    @Test
    public void splashSideAndPauseAdsShowTheServersCreative() throws Exception {
        MainActivity activity = Tv.boot().get();
        // The splash waits for the ad config, within the start-up's 2 s.
        for (int i = 0; i < 8 && ShadowDialog.getLatestDialog() == null; i++) {
            Tv.settle();
        }
        Dialog splash = ShadowDialog.getLatestDialog();
        assertNotNull("no splash at start", splash);
        assertTrue(splash.isShowing());
        List<String> splashTexts = new ArrayList<>();
        Tv.collect(splash.getWindow().getDecorView(), splashTexts);
        assertTrue("splash shows " + splashTexts, splashTexts.size() == 1 && splashTexts.get(0).matches("Ad · \\d s"));
        assertEquals(1, shownCreatives(splash.getWindow().getDecorView()));
        // OK closes the splash (on key-up, as the remote sends it).
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        Tv.settle();
        assertFalse("the splash stays after OK", splash.isShowing());

        Tv.select(activity, "星河漫游记");
        Tv.select(activity, "Episode 1");
        assertTrue(Tv.waitFor(activity, "/ 00:45"));
        View screen = activity.getWindow().getDecorView();
        // The left slot is on; the right one is off in the config.
        assertEquals("side ads " + Tv.texts(activity), 1, count(Tv.texts(activity), "广告"));
        assertEquals(1, shownCreatives(screen));

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(Tv.waitFor(activity, "Paused"));
        Tv.settle();
        assertEquals("ads while paused " + Tv.texts(activity), 2, count(Tv.texts(activity), "广告"));
        assertEquals(2, shownCreatives(screen));

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Tv.settle();
        assertEquals("ads after resuming " + Tv.texts(activity), 1, count(Tv.texts(activity), "广告"));
        assertEquals(1, shownCreatives(screen));
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** Visible image views showing a bitmap of the creative's size: the downloaded creative, not a placeholder. */
    private static int shownCreatives(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            return bitmap != null && bitmap.getWidth() == CREATIVE_WIDTH ? 1 : 0;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += shownCreatives(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}
