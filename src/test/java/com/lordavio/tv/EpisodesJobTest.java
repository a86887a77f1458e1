package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.BackupProgress;
import app.series.SeriesDetail;

/**
 * Episode 1 plays into episode 2 on its own; the player's episode list goes back to episode 1; leaving the player
 * keeps the position, and the History tab lists the series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class EpisodesJobTest {
    @Test
    public void autoNextThenTheEpisodeListThenHistory() throws Exception {
        MainActivity activity = Tv.start().get();
        assertNull(activity.library.findProgress(TvDialogs.SERIES_ID));
        TvDialogs.playEpisodeOne(activity);
        ExoPlayer player = activity.player;

        // Seek to the end of episode 1 (the HUD is up: RIGHT seeks 10 s a press); episode 2 follows.
        for (int i = 0; i < 5; i++) {
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, TvDialogs.TITLE + " · Episode 2"));
        Tv.settle();
        assertEquals(48_000L, player.getDuration());
        assertTrue(player.isPlaying());
        assertFalse("the HUD says paused while playing: " + Tv.texts(activity), Tv.texts(activity).contains("Paused"));

        // The episode list: episode 1 again.
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        Tv.select(activity, "Episodes");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("2"));
        TvDialogs.select(activity, "1");
        assertTrue(Tv.waitFor(activity, TvDialogs.TITLE + " · Episode 1"));
        Tv.settle();
        assertEquals(45_000L, player.getDuration());
        assertTrue(player.isPlaying());
        assertFalse("the HUD says paused while playing: " + Tv.texts(activity), Tv.texts(activity).contains("Paused"));

        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        if ("player".equals(activity.currentScreen)) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }
        long left = player.getCurrentPosition();
        BackupProgress progress = activity.library.findProgress(TvDialogs.SERIES_ID);
        assertEquals(0, progress.episodeIndex);
        assertTrue(progress.position + " of " + left, progress.position > 0 && progress.position <= left);

        // Detail, then the catalog: the History tab lists the series.
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        Tv.select(activity, "History");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, TvDialogs.TITLE));
        assertEquals("HISTORY", activity.currentTab.name());
    }

    @Test
    public void leftOnTheDetailsLoneLastEpisodeGoesBackAPage() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.openDetail(activity);
        // A series of 21 episodes: the second page of the detail holds episode 21 alone.
        SeriesDetail detail = activity.detailPage;
        List<String> episodes = new ArrayList<>(detail.episodes);
        while (episodes.size() < 21) {
            episodes.add(detail.episodes.get(0));
        }
        activity.detailPage = new SeriesDetail(detail.series, episodes, detail.videoContentType, detail.videoPlatform);
        activity.pageIndex = 1;
        activity.changePage(false, null);
        Tv.settle();
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Episodes 21–21 of 21"));

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Episodes 1–20 of 21"));
        assertEquals("20", ((TextView) activity.getCurrentFocus()).getText().toString());
    }
}
