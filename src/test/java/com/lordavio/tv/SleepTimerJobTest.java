package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The player's More menu -> "Sleep timer" -> 15 min: it counts down and pauses playback when it runs out; "after 1
 * episode" stops at the end of the episode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class SleepTimerJobTest {
    @Test
    public void fifteenMinutesLaterOrAtTheEpisodeEndPlaybackStops() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        ExoPlayer player = activity.player;

        Tv.select(activity, "More");
        TvDialogs.select(activity, "Sleep timer: Off");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("15 min"));
        TvDialogs.select(activity, "15 min");
        assertEquals("15 分钟后", activity.adRefresher.label());
        // The More button keeps its name.
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("More"));

        // Fourteen minutes and forty seconds on (the episode being held back with LEFT so it still plays), the
        // timer shows one minute left.
        // The HUD afresh, with the focus on its seek bar.
        if (activity.hud.interactive) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }
        Tv.press(activity, KeyEvent.KEYCODE_MENU);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(14 * 60 + 40));
        for (int i = 0; i < 8 && player.getCurrentPosition() > 12_000L; i++) {
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        }
        assertEquals(0, activity.currentIndex);
        assertTrue(player.isPlaying());
        long left = activity.adRefresher.endsAt - SystemClock.elapsedRealtime();
        assertTrue(left + " ms left, at " + player.getCurrentPosition(), left > 0 && left < 45_000L - player.getCurrentPosition() - 3_000L);
        assertEquals("1 分钟后", activity.adRefresher.label());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 2_000L));
        Tv.settle();
        assertFalse(player.isPlaying());
        assertEquals(3, player.getPlaybackState());
        assertTrue(player.getCurrentPosition() < 45_000L);
        assertTrue(Tv.texts(activity).toString(), Tv.find(activity.getWindow().getDecorView(), "Paused") != null);
        // Once run out it is off: OK plays on, and it stays playing.
        assertEquals("关闭", activity.adRefresher.label());
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.isPlaying());

        // "After 1 episode": playback stops where this episode ends, and episode 2 does not start.
        if (!activity.hud.interactive) {
            Tv.press(activity, KeyEvent.KEYCODE_MENU);
        }
        Tv.select(activity, "More");
        TvDialogs.select(activity, "Sleep timer: Off");
        TvDialogs.select(activity, "after 1 episodes");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Tv.settle();
        assertFalse(player.isPlaying());
        assertEquals(0, activity.currentIndex);
        assertTrue(Tv.texts(activity).toString(), Tv.find(activity.getWindow().getDecorView(), "Episode 2") == null);
        assertEquals("关闭", activity.adRefresher.label());
    }
}
