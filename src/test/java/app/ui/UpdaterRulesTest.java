package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.series.AppUpdate;
import app.series.UpdatePolicy;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;
import com.lordavio.tv.Tv;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The updater's guards before an install, and its required and up-to-date states. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdaterRulesTest {
    // Robolectric keeps this setting from one test to the next; the other tests start with installs not allowed.
    @After
    public void disallowInstalls() {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @Test
    public void aPackageFailingItsChecksumIsReportedAndNotInstalled() throws Exception {
        MainActivity activity = started();
        ConnectionHolder updater = activity.updater;
        AppUpdate offered = updater.currentUpdate;
        updater.currentUpdate = new AppUpdate(offered.versionCode, offered.versionName, offered.minSdk, offered.signerSha256,
                offered.fileName, offered.size, "0000000000000000000000000000000000000000000000000000000000000000",
                offered.notes, offered.downloadUrl, offered.channel);
        updater.startDownload(true);
        Tv.settle();
        assertEquals(activity.getString(R.string.err_package_check), ShadowToast.getTextOfLatestToast());
        assertNoInstall(activity);
        assertFalse(new File(updater.fileFor(offered).getPath() + ".part").exists());

        // The next round of the 15 s loop offers the update again, in the dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Tv.settle();
        AlertDialog dialog = (AlertDialog) updater.activeDialog;
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(activity.getString(R.string.update_confirm_message, offered.versionName, offered.notes),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theInstallWaitsForTheLibraryCheck() throws Exception {
        MainActivity activity = started();
        ConnectionHolder updater = activity.updater;
        // While the library is loading its check answers false at once.
        activity.library.loading = true;
        updater.startDownload(true);
        Tv.settle();
        assertEquals(activity.getString(R.string.update_library_check_failed), ShadowToast.getTextOfLatestToast());
        assertNoInstall(activity);

        activity.library.loading = false;
        updater.startDownload(true);
        Tv.settle();
        Intent install = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void aRequiredUpdateHoldsTheAppAndItsDialogIgnoresBack() throws Exception {
        MainActivity activity = started();
        ConnectionHolder updater = activity.updater;
        // With automatic downloads off, an offer is shown as a dialog.
        updater.prefs.edit().putBoolean("automatic", false).commit();
        AppUpdate offered = updater.currentUpdate;
        new ResultHandler2(updater, false, 0).b(new UpdatePolicy(offered, "required", offered.versionCode, false));
        Tv.settle();
        assertTrue(updater.isReady());
        AlertDialog dialog = (AlertDialog) updater.activeDialog;
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_confirm_message, offered.versionName, offered.notes),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No "later" button: the only way on is the update.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != android.view.View.VISIBLE);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Tv.settle();
        assertTrue(dialog.isShowing());

        // The same offer merely recommended: the open dialog is rebuilt, and BACK closes it.
        new ResultHandler2(updater, false, 0).b(new UpdatePolicy(offered, "recommended", offered.versionCode, false));
        Tv.settle();
        assertFalse(updater.isReady());
        AlertDialog recommended = (AlertDialog) updater.activeDialog;
        assertEquals(activity.getString(R.string.update_later), recommended.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        recommended.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        recommended.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Tv.settle();
        assertFalse(recommended.isShowing());
    }

    @Test
    public void noOfferSaysLatestVersionAndABetaRefusalSaysWhy() throws Exception {
        MainActivity activity = started();
        ConnectionHolder updater = activity.updater;
        new ResultHandler2(updater, true, 0).b(new UpdatePolicy(null, "none", 1L, false));
        assertNull(updater.currentUpdate);
        assertEquals(activity.getString(R.string.update_latest, "1.0.0"), updater.statusText);

        try {
            app.sync.DataParsers.parseUpdatePolicy(35, app.sync.UpdatePolicyParserTest.policy("beta", false, 120, "recommended"), ConnectionHolder.EXPECTED_SIGNER);
            throw new AssertionError("a beta offer for a device outside the programme parsed");
        } catch (IllegalArgumentException refused) {
            updater.onCheckFailed(true, refused);
        }
        assertEquals(activity.getString(R.string.err_update_beta), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app and lets the start's own update reach the installer step; installs are then allowed. */
    private static MainActivity started() throws Exception {
        MainActivity activity = Tv.start().get();
        ConnectionHolder updater = activity.updater;
        for (int i = 0; i < 20 && !updater.pendingInstall; i++) {
            Tv.settle();
        }
        assertTrue("the start's update did not reach the installer: " + updater.statusText + " " + updater.currentUpdate + " " + ShadowToast.getTextOfLatestToast(), updater.pendingInstall);
        updater.pendingInstall = false;
        updater.clearState();
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
        Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        return activity;
    }

    private static void assertNoInstall(MainActivity activity) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Tv.settle();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.updater.installing);
    }
}
