package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ui.DanmakuView;

/**
 * During playback the danmaku layer draws the episode's danmaku from the server once the video reaches their time;
 * the HUD's danmaku settings turn it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class DanmakuJobTest {
    @Test
    public void danmakuShowsAtItsTimeAndTurnsOff() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "For you");
        assertTrue(Tv.waitFor(activity, "归来的龙王"));
        Tv.select(activity, "归来的龙王");
        assertTrue("after CENTER: " + Tv.texts(activity), Tv.waitFor(activity, "归来的龙王 · Episode 1"));
        // Episode 1's first danmaku sits at 1.5 s; the player runs on the main looper's clock.
        List<String> drawn = new ArrayList<>();
        for (int i = 0; i < 6 && !drawn.contains("来了来了"); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Tv.settle();
            drawn = drawn(activity);
        }
        assertTrue("danmaku layer draws " + drawn + " at " + activity.currentPositionMs() + " ms", drawn.contains("来了来了"));

        // The HUD's preference button opens the danmaku settings: mode, then off.
        if (Tv.find(activity.getWindow().getDecorView(), "Danmaku settings") == null) {
            Tv.press(activity, KeyEvent.KEYCODE_MENU);
        }
        Tv.select(activity, "Danmaku settings");
        dialogSelect("Mode");
        dialogSelect("Off");
        assertFalse("danmaku still drawn: " + drawn(activity), drawn(activity).contains("来了来了"));
    }

    /** The texts the danmaku layer draws now. */
    static List<String> drawn(MainActivity activity) {
        DanmakuView layer = find(activity.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        if (layer == null || !layer.isShown()) {
            return texts;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layer.getWidth()), Math.max(1, layer.getHeight()), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    static DanmakuView find(View view) {
        if (view instanceof DanmakuView) {
            return (DanmakuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DanmakuView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tv.select for the dialog on top: focus the row showing this text and press CENTER in that window. */
    static void dialogSelect(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = Tv.find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            List<String> texts = new ArrayList<>();
            Tv.collect(dialog.getWindow().getDecorView(), texts);
            throw new AssertionError("no \"" + text + "\" in the dialog: " + texts);
        }
        while (!view.isFocusable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.requestFocus();
        long now = SystemClock.uptimeMillis();
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        Tv.settle();
    }
}
