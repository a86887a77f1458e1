package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A catalog page the server fails shows the error state in the interface language; DOWN from the tab bar reaches
 * Retry, and once the server answers again CENTER on it loads the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class CatalogErrorJobTest {
    @Test
    public void retryAfterAFailedPage() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue("home shows " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));
        standin.StandInServer.failNext("/rank/hot-comic-drama", 1);

        Tv.select(activity, activity.getString(R.string.next_label));
        assertTrue("error state shows " + Tv.texts(activity), Tv.waitFor(activity, activity.getString(R.string.main_load_failed)));
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains(activity.getString(R.string.err_content_http, "500")));
        assertFalse(Tv.texts(activity).contains("灵猫事务所"));

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(activity.getString(R.string.retry), ((TextView) activity.getWindow().getCurrentFocus()).getText().toString());
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("retry shows " + Tv.texts(activity), Tv.waitFor(activity, "灵猫事务所"));
        assertFalse(Tv.texts(activity).contains(activity.getString(R.string.main_load_failed)));
    }
}
