package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.ConfigSync;
import app.ui.DelayedJob;

/**
 * The support-channel sync (ConfigSync) and the tab list poll (DelayedJob) run while the app is in front and
 * stop when it leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ForegroundServicesJobTest {
    @Test
    public void servicesRunInFrontAndStopAfter() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        LordavioApplication app = (LordavioApplication) controller.get().getApplication();
        ConfigSync configSync = (ConfigSync) app.uploadScheduler.get();
        DelayedJob delayedJob = (DelayedJob) app.reportScheduler.get();
        assertTrue(app.started);
        // The first sync has come back from the server with the support channels.
        for (int i = 0; i < 40 && configSync.cachedConfig == null; i++) {
            Tv.settle();
        }
        assertNotNull("no support config fetched: " + configSync.prefs.getAll(), configSync.cachedConfig);
        assertEquals("success", configSync.prefs.getString("syncStatus", null));
        assertTrue(delayedJob.running);
        long syncs = configSync.epoch;
        long polls = delayedJob.epoch;
        // A minute later both ask again.
        minutePasses();
        assertEquals(syncs + 1, configSync.epoch);
        assertEquals(polls + 1, delayedJob.epoch);

        controller.pause().stop();
        Tv.settle();
        assertFalse(app.started);
        assertFalse(configSync.started);
        assertFalse(delayedJob.running);
        syncs = configSync.epoch;
        polls = delayedJob.epoch;
        minutePasses();
        minutePasses();
        assertEquals("support sync went on after stop", syncs, configSync.epoch);
        assertEquals("tab poll went on after stop", polls, delayedJob.epoch);
        assertNull(configSync.inFlight);
        assertNull(delayedJob.inFlight);
    }

    private static void minutePasses() throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Tv.settle();
    }
}
