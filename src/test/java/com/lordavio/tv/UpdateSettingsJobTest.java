package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The update check from the Me tab: the user asks, the update host answers, and its offer is downloaded and handed on
 * to the install step, also after the start's own update was handed on; the status line shows the download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdateSettingsJobTest {
    @Test
    public void checkingFromTheMeTabDownloadsTheOfferAfterTheStartsUpdate() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        String offer = "New version " + UpdateJobTest.offeredVersionName() + " (";
        // The start's own check has run; its download left its progress in the status line, and its package waits
        // on the unknown-sources page.
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).stream().anyMatch(t -> t.startsWith(offer)));
        UpdateJobTest.nextStarted(activity, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");

        // A later check hands the offered package on again, and the beta build is downloaded.
        Tv.select(activity, "Check for updates");
        UpdateJobTest.nextStarted(activity, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Downloading version " + UpdateJobTest.offeredVersionName() + " (100%)"));
        Tv.select(activity, "Beta builds");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Downloading version " + UpdatePreferencesJobTest.betaVersionName() + " (100%)"));
    }
}
