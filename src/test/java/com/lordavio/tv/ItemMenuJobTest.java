package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The item menu (MENU on a card): liking a home series puts it in the Likes tab; unliking it there takes it out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ItemMenuJobTest {
    @Test
    public void menuLikeAndUnlikeChangeTheLikesTab() throws Exception {
        MainActivity activity = Tv.start().get();
        String title = LibraryJobTest.firstHomeTitle(activity);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        LibraryJobTest.selectInDialog(activity, activity.getString(R.string.main_menu_like));
        assertTrue(LibraryJobTest.tabShows(activity, R.string.tab_likes, title));

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        LibraryJobTest.selectInDialog(activity, activity.getString(R.string.main_menu_remove_like));
        assertFalse(Tv.texts(activity).contains(title));
    }
}
