package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.series.PlaybackErrorContext;
import app.series.PlaybackErrorReport;
import app.series.VideoInfo;

/** The players hand a failure to buildReport: it files the player's error code, clamps the state, and skips cancellations. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    private PlaybackErrorReporter previous;
    private PlaybackErrorReporter reporter;

    @Before
    public void install() {
        // The handler is one per process; this test puts its own in and gives the old one back.
        previous = ErrorReporter.errorHandler;
        reporter = new PlaybackErrorReporter(RuntimeEnvironment.getApplication());
        ErrorReporter.errorHandler = reporter;
    }

    @After
    public void restore() {
        ErrorReporter.errorHandler = previous;
    }

    private List<?> queued() throws Exception {
        reporter.executor.submit(() -> { }).get();
        return reporter.errorStore.loadEntries();
    }

    @Test
    public void aPlayerErrorKeepsItsCodeAnyOtherGetsNoneAndTheStateIsClamped() throws Exception {
        String code = ErrorReporter.buildReport(new androidx.media3.common.PlaybackException("Source error", new IOException(), 2005),
                "player", "play", "720p", 9000, "7101", "7201", -3, -5L, 700_000_000L, new VideoInfo());
        assertNotNull(code);
        assertNotNull(ErrorReporter.buildReport(new IOException("HTTP 404"), "player", "prepare", "", 720, "7101", "7202", 2, 0L, 0L, new VideoInfo()));
        List<?> entries = queued();
        assertEquals(2, entries.size());
        for (Object entry : entries) {
            PlaybackErrorContext context = ((PlaybackErrorReport) entry).context;
            if (context.videoId.equals("7201")) {
                assertEquals(2005, context.errorCode);
                assertEquals(720, context.quality);
                assertEquals(8640, context.requestedQuality);
                assertEquals(0, context.episodeNumber);
                assertEquals(0L, context.positionMs);
                assertEquals(604_800_000L, context.durationMs);
            } else {
                assertEquals(0, context.errorCode);
                assertEquals(2, context.episodeNumber);
            }
        }
    }

    @Test
    public void aCancelledOrInterruptedLoadIsNotReported() throws Exception {
        assertNull(ErrorReporter.buildReport(new CancellationException(), "player", "prepare", "", 720, "7101", "7201", 1, 0L, 0L, new VideoInfo()));
        assertNull(ErrorReporter.buildReport(new InterruptedException(), "player", "prepare", "", 720, "7101", "7201", 1, 0L, 0L, new VideoInfo()));
        assertTrue(queued().isEmpty());
    }
}
