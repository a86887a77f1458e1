package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An episode whose stream failed to open offers to play it again; "Retry" plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ReplayJobTest {
    @Test
    public void retryPlaysTheFailedEpisode() throws Exception {
        MainActivity activity = Tv.start().get();
        standin.StandInServer.failNext("/reading/bookapi/video/model/v1/", 1);
        TvDialogs.openDetail(activity);
        Tv.select(activity, "Episode 1");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Playback failed"));
        assertEquals(Arrays.asList("Playback failed", "Retry", "Retry at 720P", "Press BACK to close"), TvDialogs.texts(activity));

        TvDialogs.select(activity, "Retry");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "00:45"));
        assertTrue(activity.player.isPlaying());
        assertEquals(0, activity.currentIndex);
    }
}
