package com.lordavio.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The updater from the start: the policy from the update host offers a newer build, which is downloaded with
 * progress, checked, and handed to the system installer through the app's FileProvider once installs are allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdateJobTest {
    // Robolectric keeps this setting from one test to the next; the other tests start with installs not allowed.
    @After
    public void disallowInstalls() {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndInstalled() throws Exception {
        MainActivity activity = Tv.start().get();
        String versionName = offeredVersionName();
        String apkName = "hongguotv-" + versionName + "-release.apk";

        // Installs from this app are not allowed yet: the updater opens the unknown-sources page for this package.
        Intent settings = nextStarted(activity, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        assertEquals("package:com.lordavio.tv", settings.getDataString());
        assertEquals("Downloading version " + versionName + " (100%)", ShadowToast.getTextOfLatestToast());

        // The user allows them; the once-a-second tick goes on with the install.
        Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent install = nextStarted(activity, Intent.ACTION_VIEW);
        assertEquals("content://com.lordavio.tv.updates/updates/" + apkName, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().equals(install.getClipData().getItemAt(0).getUri()));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The file handed over is the one the update host serves.
        byte[] stored = Files.readAllBytes(new File(new File(activity.getFilesDir(), "updates"), apkName).toPath());
        byte[] served;
        try (InputStream in = new URL("https://updates.app.example/downloads/" + versionName + "/" + apkName).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, stored);
    }

    static String offeredVersionName() throws Exception {
        try (InputStream in = UpdateJobTest.class.getClassLoader().getResourceAsStream("standin/catalog.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("update").getString("versionName");
        }
    }

    /** The next activity the app started with this action, waiting up to about ten seconds. */
    static Intent nextStarted(MainActivity activity, String action) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Intent intent;
            while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                if (action.equals(intent.getAction())) {
                    return intent;
                }
            }
            Tv.settle();
        }
        assertNotNull("no " + action + " started", null);
        return null;
    }
}
