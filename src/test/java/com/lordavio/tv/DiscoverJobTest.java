package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Discover: the Search tab shows the server's ranking boards; another board, or another genre in the filter dialog, shows its ranked series. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class DiscoverJobTest {
    @Test
    public void boardsShowTheServersRankings() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Search");
        // The first board of the entry's first genre, ranked as the server ranks it.
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "1. \u5f52\u6765\u7684\u9f99\u738b"));
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("2. \u66ff\u5ac1\u5343\u91d1"));
        // DOWN from the Search tab goes to the board's tab; focus moved onto another board's tab shows that
        // board and stays on the tab; DOWN goes into its cards.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Trending", focusedText(activity));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "1. \u91cd\u751f\u4e4b\u6211\u5728\u53e4\u4ee3\u5f53\u9996\u5bcc"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("1. \u5f52\u6765\u7684\u9f99\u738b"));
        assertEquals("New series", focusedText(activity));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // The card shows the board's heat under the title.
        assertEquals("1. \u91cd\u751f\u4e4b\u6211\u5728\u53e4\u4ee3\u5f53\u9996\u5bcc 154.9\u4e07\u70ed\u5ea6", focusedText(activity));

        // The filter dialog: another genre (the motion comics), then Apply.
        Tv.select(activity, "All  \u203a");
        Dialog filter = ShadowDialog.getLatestDialog();
        TvDialogs.pressIn(filter, "\u6f2b\u5267");
        TvDialogs.pressIn(filter, "Apply");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "1. \u661f\u6cb3\u6f2b\u6e38\u8bb0"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("1. \u91cd\u751f\u4e4b\u6211\u5728\u53e4\u4ee3\u5f53\u9996\u5bcc"));
    }

    private static String focusedText(MainActivity activity) {
        List<String> focused = new ArrayList<>();
        Tv.collect(activity.getWindow().getDecorView().findFocus(), focused);
        return String.join(" ", focused);
    }
}
