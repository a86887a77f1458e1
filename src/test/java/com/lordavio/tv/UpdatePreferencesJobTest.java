package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Switch;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Me tab's update settings: automatic updates off is stored and kept after a restart, where the next check offers
 * the build in a dialog instead of downloading it; the beta row checks for the beta build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdatePreferencesJobTest {
    @Test
    public void automaticOffIsKeptAndTheNextCheckOffersInsteadOfDownloading() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        MainActivity activity = controller.get();
        Tv.select(activity, "Me");
        Tv.select(activity, "Automatic updates");
        assertFalse(activity.getSharedPreferences("lordavio_updater", 0).getBoolean("automatic", true));

        // The beta row asks the update host for the beta build.
        Tv.select(activity, "Beta builds");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, betaVersionName() + " ("));

        // The next start checks by itself once the last check is 6 hours old; the clock here is the real one, so
        // the last check is moved back instead.
        activity.updater.prefs.edit().putLong("last_attempt", System.currentTimeMillis() - Duration.ofHours(7).toMillis()).commit();
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tv.settle();
        // With automatic updates off the offer comes as a dialog, and nothing is downloaded.
        AlertDialog dialog = (AlertDialog) again.updater.activeDialog;
        assertTrue("no update dialog: " + again.updater.statusText, dialog != null && dialog.isShowing());
        dialog.cancel();
        Tv.settle();
        Tv.select(again, "Me");
        assertTrue(Tv.texts(again).toString(), Tv.waitFor(again, "New version "));
        assertFalse(again.updater.hasPending());
        assertFalse(((Switch) Tv.find(again.getWindow().getDecorView(), "Automatic updates")).isChecked());
    }

    static String betaVersionName() throws Exception {
        try (InputStream in = UpdatePreferencesJobTest.class.getClassLoader().getResourceAsStream("standin/catalog.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("beta").getJSONObject("update").getString("versionName");
        }
    }
}
