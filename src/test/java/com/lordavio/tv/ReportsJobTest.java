package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.series.ClientDevice;
import app.series.CrashReport;
import app.series.ReportingExceptionHandler;
import app.ui.CrashMonitor;
import app.ui.ErrorReporter;

/**
 * A crash report: an uncaught error on one of the app's threads is queued; when the app is in front again it is
 * uploaded to the reports channel with the device headers, the backend acks it by its reportId, and the queue drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ReportsJobTest {
    @Test
    public void anUncaughtErrorIsQueuedThenUploadedAndAcked() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        CrashMonitor monitor = ErrorReporter.logger;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue("the app installed no crash handler: " + handler, handler instanceof ReportingExceptionHandler);
        // It reports a process's first crash only, and this JVM runs every test's app: another test's thread may
        // have crashed before.
        ((ReportingExceptionHandler) handler).reported.set(false);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("stand-in crash");
        }, "lordavio-worker");
        worker.start();
        worker.join();
        CrashReport queued = null;
        for (Object entry : monitor.outbox.loadEntries()) {
            if (((CrashReport) entry).exceptionClass.equals(IllegalStateException.class.getName())) {
                queued = (CrashReport) entry;
            }
        }
        assertNotNull("the crash was not queued", queued);

        // The user leaves and comes back: the queue is sent a few seconds later.
        controller.pause().stop();
        Tv.settle();
        controller.restart().resume();
        Tv.settle();
        JSONObject received = new JSONObject();
        for (int i = 0; i < 60 && !received.has(queued.reportId); i++) {
            Thread.sleep(250);
            received = standin.StandInServer.receivedReports("crashes");
        }
        assertTrue("the server got no report " + queued.reportId, received.has(queued.reportId));
        JSONObject headers = received.getJSONObject(queued.reportId).getJSONObject("headers");
        // The monitor is one per process (a test JVM keeps the first test's), and so is its device.
        LordavioApplication monitorApp = (LordavioApplication) monitor.context.getApplicationContext();
        assertEquals(((ClientDevice) monitorApp.bidScheduler.get()).deviceId, headers.getString("deviceId"));
        assertFalse(headers.optString("deviceInfo").isEmpty());
        // Acked, so the queue lets it go.
        boolean dropped = false;
        for (int i = 0; i < 20 && !dropped; i++) {
            dropped = true;
            for (Object entry : monitor.outbox.loadEntries()) {
                dropped &= !((CrashReport) entry).reportId.equals(queued.reportId);
            }
            Thread.sleep(100);
        }
        assertTrue("the acked report is still queued", dropped);
    }
}
