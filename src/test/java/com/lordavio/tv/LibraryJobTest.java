package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The local library: a series added to favourites and watch later from its detail shows in those tabs, stays there
 * after the activity is started again, and leaves each tab when removed from its card's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LibraryJobTest {
    @Test
    public void favouritesAndWatchLaterKeepTheirSeries() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        MainActivity activity = controller.get();
        String title = firstHomeTitle(activity);
        Tv.select(activity, title);
        assertTrue(title + ": " + Tv.texts(activity), Tv.waitFor(activity, activity.getString(R.string.favorite_add)));
        Tv.select(activity, activity.getString(R.string.favorite_add));
        Tv.select(activity, activity.getString(R.string.menu_more));
        selectInDialog(activity, activity.getString(R.string.main_menu_later));
        Tv.press(activity, KeyEvent.KEYCODE_BACK);

        assertTrue(tabShows(activity, R.string.tab_favorites, title));
        assertTrue(tabShows(activity, R.string.tab_later, title));

        // The library comes back from storage when the activity starts again.
        controller.pause().stop().destroy();
        controller = Tv.start();
        activity = controller.get();
        assertTrue(tabShows(activity, R.string.tab_favorites, title));
        assertTrue(tabShows(activity, R.string.tab_later, title));
        // A reload (a failed sync's refresh, AccountSync's listener) redraws the tab from the library.
        activity.refreshCatalog(true);
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains(title));

        // MENU on the card, then its watch-later entry: the card leaves the tab.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        selectInDialog(activity, activity.getString(R.string.main_menu_unlater));
        assertFalse(Tv.texts(activity).contains(title));
        assertTrue(tabShows(activity, R.string.tab_favorites, title));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        selectInDialog(activity, activity.getString(R.string.favorite_remove));
        assertFalse(Tv.texts(activity).contains(title));
    }

    /** Opens a tab and tells whether one of its cards shows the title. */
    static boolean tabShows(MainActivity activity, int tab, String title) throws InterruptedException {
        Tv.select(activity, activity.getString(tab));
        return Tv.texts(activity).contains(title);
    }

    /** The first card on the home tab, once it shows. */
    static View firstHomeCard(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 20 && activity.focusableViews.isEmpty(); i++) {
            Tv.settle();
        }
        return activity.focusableViews.get(0);
    }

    static String firstHomeTitle(MainActivity activity) throws InterruptedException {
        return ((app.series.SeriesInfo) firstHomeCard(activity).getTag()).title;
    }

    static List<String> dialogTexts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = activity.tvTools.getDialog();
        if (dialog != null) {
            Tv.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Moves the focus to the row of the top dialog showing this text and presses CENTER in that window. */
    static void selectInDialog(MainActivity activity, String text) throws InterruptedException {
        Dialog dialog = activity.tvTools.getDialog();
        View view = dialog == null ? null : Tv.find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogTexts(activity));
        }
        view.requestFocus();
        long now = SystemClock.uptimeMillis();
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        Tv.settle();
    }
}
