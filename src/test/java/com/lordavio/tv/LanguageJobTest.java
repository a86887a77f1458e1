package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The language menu on the Me tab: the chosen language's texts come up at once, and stay after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LanguageJobTest {
    @Test
    public void switchingLanguageRecreatesWithItsTextsAndPersists() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        MainActivity first = controller.get();
        Tv.select(first, "Me");
        Tv.select(first, "Language");
        choose("繁體中文");
        MainActivity second = controller.get();
        assertNotSame("the activity was not recreated", first, second);
        // The tabs and the Me tab's texts now come from values-zh-rTW.
        assertTrue(Tv.texts(second).toString(), Tv.waitFor(second, "我的"));
        assertTrue(Tv.texts(second).toString(), Tv.texts(second).contains("首頁"));
        assertEquals("zh-TW", second.getSharedPreferences("ljl_hongguotv_language", 0).getString("language", null));

        // Leaving and starting again keeps the choice.
        controller.pause().stop().destroy();
        ActivityController<MainActivity> again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        Tv.settle();
        assertTrue(Tv.texts(again.get()).toString(), Tv.texts(again.get()).contains("首頁"));
    }

    /** Presses CENTER on the row of the open menu dialog that shows this text. */
    static void choose(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no menu open", dialog);
        View row = Tv.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the menu", row);
        row.requestFocus();
        long now = SystemClock.uptimeMillis();
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        Tv.settle();
    }
}
