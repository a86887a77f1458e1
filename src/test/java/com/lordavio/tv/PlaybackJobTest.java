package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.series.BackupProgress;
import app.series.ResultHandle;
import app.ui.CachedVideoDataSource;

/** Home -> series -> detail -> Episode 1: the stream is fetched and decrypted, it plays, the HUD seeks and pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class PlaybackJobTest {
    private static final String VIDEO = "7201000000000000401";

    @Test
    public void episodeOnePlaysTheDecryptedStreamAndTheHudSeeksAndPauses() throws Exception {
        MainActivity activity = Tv.start().get();
        TvDialogs.playEpisodeOne(activity);
        ExoPlayer player = activity.player;
        assertTrue("HUD: " + Tv.texts(activity), Tv.find(activity.getWindow().getDecorView(), "00:45") != null);
        assertEquals(3, player.getPlaybackState());
        assertTrue(player.isPlaying());
        assertEquals(45_000L, player.getDuration());

        // The media the player reads: the server's clear frames, out of bytes fetched encrypted in ranges.
        ResultHandle stream = activity.adapterState;
        String clear = new String(readThrough(new CachedVideoDataSource(stream)), StandardCharsets.ISO_8859_1);
        String encrypted = new String(stream.readEncrypted(0, stream.size - 1).bytes, StandardCharsets.ISO_8859_1);
        for (int frame : new int[]{0, 44}) {
            String label = "lordavio stand-in video " + VIDEO + " frame " + frame + "\n";
            assertTrue(label, clear.contains(label));
            assertFalse(label, encrypted.contains(label));
        }

        // The HUD hides after 5 s; the first RIGHT brings it back, the next seeks 10 s on, LEFT back.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        long playing = player.getCurrentPosition();
        assertTrue("position " + playing, playing >= 6_000L);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        long shown = player.getCurrentPosition();
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        long ahead = player.getCurrentPosition();
        assertTrue(shown + " -> " + ahead, ahead - shown >= 10_000L && ahead - shown < 12_000L);
        assertTrue(Tv.texts(activity).toString(), Tv.find(activity.getWindow().getDecorView(), "00:1") != null);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(ahead + " -> " + player.getCurrentPosition(), player.getCurrentPosition() < ahead - 8_000L);
        // While the user seeks the HUD stays: three seeks 3 s apart.
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        }
        assertTrue(activity.hud.interactive);

        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player.isPlaying());
        assertTrue(Tv.texts(activity).toString(), Tv.find(activity.getWindow().getDecorView(), "Paused") != null);
        // Paused, it stays up.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(activity.hud.interactive);
        long paused = player.getCurrentPosition();

        // Leaving the player keeps the position.
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(Tv.waitFor(activity, "Add to favourites"));
        BackupProgress progress = activity.library.findProgress(TvDialogs.SERIES_ID);
        assertEquals(VIDEO, progress.episodeId);
        assertEquals(paused, progress.position);
    }

    private static byte[] readThrough(CachedVideoDataSource source) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.e(new J.j_2(Uri.parse("hongguotv://episode/" + VIDEO), 0, -1));
        byte[] buffer = new byte[65536];
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }
}
