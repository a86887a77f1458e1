package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.series.PlaybackErrorContext;
import app.series.VideoInfo;

/** Playback errors are queued once per kind of failure, at most five kinds a minute, and sent while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackErrorReporterTest {
    private static PlaybackErrorContext context(String videoId) {
        return new PlaybackErrorContext("recommendation", "play", 2001, 720, 0, "7101000000000000001", videoId, 1, 0L, 0L, new VideoInfo());
    }

    @Test
    public void aRepeatedFailureKeepsItsCodeAndIsQueuedOnce() throws Exception {
        PlaybackErrorReporter reporter = new PlaybackErrorReporter(RuntimeEnvironment.getApplication());
        IllegalStateException error = new IllegalStateException("decoder");
        String code = reporter.report(error, context("v1"));
        assertNotNull(code);
        assertTrue(code, code.matches("[0-9A-F]{12}"));
        assertEquals(code, reporter.report(error, context("v1")));
        reporter.executor.submit(() -> { }).get();
        assertEquals(1, reporter.errorStore.loadEntries().size());
    }

    @Test
    public void whileInFrontAQueuedErrorIsUploadedAndDroppedOnceAcked() throws Exception {
        standin.StandInServer.start();
        PlaybackErrorReporter reporter = new PlaybackErrorReporter(RuntimeEnvironment.getApplication());
        reporter.enabled = true;
        String code = reporter.report(new IllegalStateException("decoder"), context("v-upload"));
        reporter.executor.submit(() -> { }).get();
        assertEquals(1, reporter.errorStore.loadEntries().size());
        boolean dropped = false;
        for (int i = 0; i < 40 && !dropped; i++) {
            Thread.sleep(250);
            dropped = reporter.errorStore.loadEntries().isEmpty();
        }
        assertTrue("the report is still queued", dropped);
        boolean received = false;
        for (java.util.Iterator<String> ids = standin.StandInServer.receivedReports("playback-errors").keys(); ids.hasNext(); ) {
            received |= ids.next().replace("-", "").toUpperCase().startsWith(code);
        }
        assertTrue("the server got no report " + code, received);
    }

    @Test
    public void aSixthKindWithinAMinuteIsDroppedUntilTheFirstAgeOut() throws Exception {
        PlaybackErrorReporter reporter = new PlaybackErrorReporter(RuntimeEnvironment.getApplication());
        IllegalStateException error = new IllegalStateException("decoder");
        for (int i = 0; i < 5; i++) {
            assertNotNull(reporter.report(error, context("v" + i)));
        }
        assertNull(reporter.report(error, context("v5")));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        assertNotNull(reporter.report(error, context("v5")));
        reporter.executor.submit(() -> { }).get();
        assertEquals(6, reporter.errorStore.loadEntries().size());
    }
}
