package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.BookLibrary;

/** The player's Speed and Quality buttons: speed and quality change what the player uses and stay in the library store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class PlaybackSettingsJobTest {
    @Test
    public void speedAndQualityApplyAndPersist() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        ExoPlayer player = activity.player;

        Tv.select(activity, "Speed");
        TvDialogs.select(activity, "1.75×");
        assertEquals(1.75f, player.getPlaybackParameters().speed, 0.001f);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Episode 1 · 1.75x"));

        Tv.press(activity, android.view.KeyEvent.KEYCODE_MENU);
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Current speed: 1.75×"));
        Tv.select(activity, "Quality");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("✓ 1080P"));
        long before = player.getCurrentPosition();
        TvDialogs.select(activity, "480P");
        Tv.settle();
        // The episode goes on from where it was, opened at the new quality.
        assertEquals(480, activity.currentQuality);
        assertTrue(player.isPlaying());
        assertTrue(before + " -> " + player.getCurrentPosition(), player.getCurrentPosition() >= before);
        assertEquals(1.75f, player.getPlaybackParameters().speed, 0.001f);

        // Both are written to the store: a library loaded afresh reads them.
        activity.library.save();
        Tv.settle();
        BookLibrary reloaded = new BookLibrary(activity, null);
        boolean[] ready = {false};
        reloaded.load(() -> {
            ready[0] = true;
            return kotlin.Unit.INSTANCE;
        }, error -> {
            throw new AssertionError(error);
        });
        for (int i = 0; i < 10 && !ready[0]; i++) {
            Tv.settle();
        }
        assertTrue(ready[0]);
        assertEquals(1.75f, reloaded.getPlaybackSpeed(), 0.001f);
        assertEquals(480, reloaded.getPreferredResolution());
    }
}
