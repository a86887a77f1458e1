package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Detail -> More: favourite, watch later and "not interested", the menu's focus on its first row; "Not interested"
 * hides the series from the recommendations: For you leaves it out. A favourite made there shows on the detail's
 * button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class DetailMoreMenuJobTest {
    @Test
    public void notInterestedHidesTheSeries() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.openDetail(activity);

        Tv.select(activity, "More");
        assertEquals(Arrays.asList(TvDialogs.TITLE, "Add to favourites", "Watch later", "Not interested", "Press BACK to close"),
                TvDialogs.texts(activity));
        Dialog menu = activity.tvTools.getDialog();
        View focused = menu.getWindow().getDecorView().findFocus();
        assertTrue("focus on " + focused, focused instanceof TextView && ((TextView) focused).getText().toString().equals("Add to favourites"));
        // The dialog window gaining focus runs the toolkit's focus action.
        Method focusChange = ViewTreeObserver.class.getDeclaredMethod("dispatchOnWindowFocusChange", boolean.class);
        focusChange.setAccessible(true);
        focusChange.invoke(menu.getWindow().getDecorView().getViewTreeObserver(), true);

        TvDialogs.select(activity, "Not interested");
        assertNull(activity.tvTools.getDialog());
        assertTrue(activity.library.snapshot().hidden.contains(TvDialogs.SERIES_ID));
        assertEquals("More", ((TextView) activity.getWindow().getDecorView().findFocus()).getText().toString());
        // Its favourite: the detail's own button then reads as the library has it.
        Tv.select(activity, "More");
        TvDialogs.select(activity, "Add to favourites");
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Remove from favourites"));
        // For you leaves it out.
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        Tv.select(activity, "For you");
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.accountLookup.current() != null);
        for (Object video : activity.accountLookup.videos) {
            assertFalse(((app.series.RecommendationVideo) video).series.id.equals(TvDialogs.SERIES_ID));
        }
    }
}
