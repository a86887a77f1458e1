package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Typed search: Search tab, the search field by the D-pad, a query submitted; the grid shows the server's matches only, and one opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class SearchJobTest {
    @Test
    public void typedQueryShowsMatchingSeriesAndOpensOne() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Search");
        // DOWN to the board's tab, LEFT to the search tab, CENTER into its field.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Tv has no keyboard: the text goes into the focused field, then the remote's ENTER submits it.
        ((android.widget.EditText) activity.getWindow().getDecorView().findFocus()).setText("\u9f99\u738b");
        Tv.press(activity, KeyEvent.KEYCODE_ENTER);

        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u5f52\u6765\u7684\u9f99\u738b"));
        // DOWN goes into the results.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.discoverView.grid.hasFocus());
        // Only the matching series: the other catalog titles are not in the results.
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("\u66ff\u5ac1\u5343\u91d1"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("\u661f\u6cb3\u6f2b\u6e38\u8bb0"));

        Tv.select(activity, "\u5f52\u6765\u7684\u9f99\u738b");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u5168 3 \u96c6"));
    }
}
