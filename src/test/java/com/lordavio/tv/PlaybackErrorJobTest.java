package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.PlaybackErrorReport;
import app.ui.ErrorReporter;

/**
 * A stream that fails in the main player: Home -> the series whose episode file the stream host has lost -> Episode 1.
 * The player shows the failure with its diagnostics code, and the playback-errors channel receives that report and
 * acks it, so the queue lets it go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class PlaybackErrorJobTest {
    private static final String SERIES_ID = "7101000000000000005";
    private static final String VIDEO = "7201000000000000501";

    @Test
    public void aFailedStreamIsShownWithItsCodeAndReportedThenAcked() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue("no series on home: " + Tv.texts(activity), Tv.waitFor(activity, "雾港夜航"));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.select(activity, "雾港夜航");
        assertTrue("no detail: " + Tv.texts(activity), Tv.waitFor(activity, "Episode 1"));
        Tv.select(activity, "Episode 1");

        assertTrue("no failure shown: " + Tv.texts(activity), Tv.waitFor(activity, "Playback failed"));
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "HTTP 404"));
        Matcher shown = Pattern.compile("Diagnostics: ([0-9A-F]{12})").matcher(Tv.texts(activity).toString());
        assertTrue("no diagnostics code: " + Tv.texts(activity), shown.find());
        String code = shown.group(1);
        // The TV is on a working network: the failure isn't taken for a lost one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Tv.settle();
        assertTrue(Tv.texts(activity).toString(), Tv.find(activity.getWindow().getDecorView(), activity.getString(R.string.main_network_offline)) == null);

        JSONObject report = null;
        for (int i = 0; i < 60 && report == null; i++) {
            JSONObject received = standin.StandInServer.receivedReports("playback-errors");
            for (Iterator<String> ids = received.keys(); ids.hasNext(); ) {
                String id = ids.next();
                if (id.replace("-", "").toUpperCase().startsWith(code)) {
                    report = received.getJSONObject(id).getJSONObject("report");
                }
            }
            if (report == null) {
                Thread.sleep(250);
            }
        }
        assertNotNull("the server got no report " + code, report);
        JSONObject context = report.getJSONObject("context");
        assertEquals("player", context.getString("screen"));
        assertEquals("prepare", context.getString("stage"));
        assertEquals(SERIES_ID, context.getString("seriesId"));
        assertEquals(VIDEO, context.getString("videoId"));
        assertEquals(1, context.getInt("episodeNumber"));
        String reportId = report.getString("reportId");

        // Acked, so the queue lets it go.
        boolean dropped = false;
        for (int i = 0; i < 40 && !dropped; i++) {
            dropped = true;
            for (Object entry : ErrorReporter.errorHandler.errorStore.loadEntries()) {
                dropped &= !((PlaybackErrorReport) entry).reportId.equals(reportId);
            }
            Thread.sleep(100);
        }
        assertTrue("the acked report is still queued", dropped);
    }
}
