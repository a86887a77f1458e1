package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Detail -> "Jump to": the episode number is typed with the remote's digit keys; a number out of range shows the range
 * and keeps the prompt, 2 picks episode 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class JumpToEpisodeJobTest {
    @Test
    public void digitsPickTheEpisode() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.openDetail(activity);

        Tv.select(activity, "Jump to");
        Dialog prompt = activity.tvTools.getDialog();
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("1"));
        Tv.press(activity, KeyEvent.KEYCODE_9);
        Tv.press(activity, KeyEvent.KEYCODE_9);
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("99"));
        assertFalse(TvDialogs.texts(activity).contains("Enter a number from 1 to 2"));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(prompt, activity.tvTools.getDialog());
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("Enter a number from 1 to 2"));

        Tv.press(activity, KeyEvent.KEYCODE_DEL);
        Tv.press(activity, KeyEvent.KEYCODE_DEL);
        Tv.press(activity, KeyEvent.KEYCODE_2);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(activity.tvTools.getDialog());
        assertEquals(1, activity.currentIndex);
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Episode 2"));
    }
}
