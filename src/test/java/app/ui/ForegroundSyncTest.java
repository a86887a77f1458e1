package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import app.series.Playlist;
import app.series.SupportEntry;

/** The foreground syncs' answers: what a failed, a late and a good answer leave shown and when the next try comes. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundSyncTest {
    private static final String CONFIG = "{\"primary\":[{\"id\":\"wechat-group\",\"title\":\"官方微信群\",\"platform\":\"wechat\","
            + "\"identifier\":\"lordavio-tv\",\"description\":\"\",\"imageUrl\":\"\"}],\"secondary\":[]}";

    @Test
    public void aFailedOrSupersededSupportSyncKeepsTheLastGoodConfigAcrossRestarts() {
        ConfigSync sync = new ConfigSync(RuntimeEnvironment.getApplication());
        sync.started = true;
        Playlist good = com.google.ads.interactivemedia.v3.impl.u_2.p(CONFIG);
        sync.epoch = 1;
        new TaskRunnable(sync, 1, good, null, CONFIG).run();
        sync.epoch = 2;
        new TaskRunnable(sync, 2, null, "IOException ", null).run();
        assertSame(good, sync.cachedConfig);
        assertEquals("failed", sync.prefs.getString("syncStatus", null));
        // An answer to the request the failed one replaced changes nothing.
        Playlist late = new Playlist(Collections.singletonList(new SupportEntry("x", "旧", "wechat", "", "", "")), Collections.emptyList());
        new TaskRunnable(sync, 1, late, null, "{}").run();
        assertSame(good, sync.cachedConfig);
        // The next start shows the last good config before its first answer.
        assertEquals(good, new ConfigSync(RuntimeEnvironment.getApplication()).cachedConfig);
    }

    @Test
    public void aFailedTabPollWaitsDoublingUpToHalfAnHour() {
        DelayedJob job = new DelayedJob(RuntimeEnvironment.getApplication());
        job.running = true;
        long[] waits = {30_000L, 60_000L, 120_000L, 240_000L, 480_000L, 960_000L, 1_800_000L, 1_800_000L};
        for (long wait : waits) {
            fail(job, ++job.epoch);
            assertEquals(wait, job.delayMs);
            assertEquals(SystemClock.elapsedRealtime() + wait, job.nextAttemptAt);
            // Within the wait a poll sends nothing.
            long epoch = job.epoch;
            job.refresh();
            assertEquals(epoch, job.epoch);
            assertNull(job.inFlight);
            ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
        }
        // A failure of a request a stop or a newer request replaced leaves the wait alone.
        long delay = job.delayMs;
        fail(job, job.epoch - 1);
        assertEquals(delay, job.delayMs);
    }

    private static void fail(DelayedJob job, long requestId) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(DelayedJob.URL).tag(Long.class, requestId).build();
        job.m(new m2.j_2(job.client, request), new IOException("unreachable"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
