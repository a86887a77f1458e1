package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home catalog pages through the server's comic ranking with its page buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class CatalogPagingJobTest {
    @Test
    public void nextPageShowsTheNextSeries() throws Exception {
        MainActivity activity = Tv.start().get();
        // The stand-in ranks three comics, two a page.
        assertTrue("home shows " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));
        assertTrue(Tv.texts(activity).contains("星河漫游记"));
        assertFalse(Tv.texts(activity).contains("灵猫事务所"));

        Tv.select(activity, activity.getString(R.string.next_label));
        assertTrue("page 2 shows " + Tv.texts(activity), Tv.waitFor(activity, "灵猫事务所"));
        assertFalse(Tv.texts(activity).contains("雾港夜航"));
        assertFalse("the last page offers no next page", Tv.texts(activity).contains(activity.getString(R.string.next_label)));

        Tv.select(activity, activity.getString(R.string.previous_label));
        assertTrue("page 1 again shows " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));

        // Home keeps its next page across a visit to History.
        Tv.select(activity, "History");
        Tv.select(activity, "Home");
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains(activity.getString(R.string.next_label)));
    }

    @Test
    public void aTabLeftOnItsSecondPageComesBackAtItsFirst() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue("home shows " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));
        Tv.select(activity, activity.getString(R.string.next_label));
        assertTrue("page 2 shows " + Tv.texts(activity), Tv.waitFor(activity, "灵猫事务所"));

        Tv.select(activity, "History");
        Tv.select(activity, "Home");
        assertTrue("home again shows " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains(activity.getString(R.string.next_label)));
    }
}
