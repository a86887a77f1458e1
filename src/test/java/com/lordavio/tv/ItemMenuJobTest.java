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

/**
 * The item menu (MENU on a card, or the list's More button for the focused card): liking a home series puts it in the Likes tab; unliking it there takes it out.
 * On the History tab, "Remove from history only" and its submenu's first row take the series off the history.
 */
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

    @Test
    public void moreButtonOpensTheFocusedCardsMenu() throws Exception {
        MainActivity activity = Tv.start().get();
        LibraryJobTest.firstHomeTitle(activity);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        String focused = ((app.series.SeriesInfo) activity.getCurrentFocus().getTag()).title;
        Tv.select(activity, activity.getString(R.string.menu_more));
        assertEquals(focused, TvDialogs.texts(activity).get(0));
    }

    @Test
    public void removeFromHistoryOnlyTakesTheCardOffHistory() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        for (int i = 0; i < 4 && !"catalog".equals(activity.currentScreen); i++) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }
        Tv.select(activity, "History");
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        LibraryJobTest.selectInDialog(activity, activity.getString(R.string.menu_remove_history_only));
        LibraryJobTest.selectInDialog(activity, activity.getString(R.string.menu_remove_history_only));
        assertEquals(activity.getString(R.string.toast_remove_history), ShadowToast.getTextOfLatestToast());
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains(TvDialogs.TITLE));
    }
}
