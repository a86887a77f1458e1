package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "For you" tab shows the server's recommended series, and CENTER on one plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ForYouJobTest {
    @Test
    public void forYouShowsRecommendationsAndPlaysOne() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "For you");
        assertTrue("For you shows " + Tv.texts(activity), Tv.waitFor(activity, "替嫁千金"));
        // The next batch comes as the cards take focus.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "重生之我在古代当首富"));
        Tv.select(activity, "替嫁千金");
        // The card carries no episode list: its detail loads, then episode 1 plays.
        assertTrue("after CENTER: " + Tv.texts(activity), Tv.waitFor(activity, "替嫁千金 · Episode 1"));
    }
}
