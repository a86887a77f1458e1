package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Discover: the Search tab shows the server's ranking boards; choosing another board shows its ranked series. */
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

        Tv.select(activity, "New series");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "1. \u91cd\u751f\u4e4b\u6211\u5728\u53e4\u4ee3\u5f53\u9996\u5bcc"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("1. \u5f52\u6765\u7684\u9f99\u738b"));
    }
}
