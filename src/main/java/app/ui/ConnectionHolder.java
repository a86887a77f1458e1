package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.series.ApiClient;
import app.series.AppUpdate;
import app.series.UpdatePolicy;
import app.series.UpdateState;
import app.sync.DataParsers;
import com.lordavio.tv.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The in-app updater (MainActivity.updater; the first commit also calls it Navigator and AppUpdater). It
 * asks the update host for the policy (at start, then every 6 hours from the 15 s loop in
 * TaskRunnable kind 3, or when the user asks), shows the offered update, downloads the package
 * into the app's files (PackageDownloadTask, checked against the policy's size and SHA-256), waits
 * for the library check (libraryCheck), checks the package again before handing it to the system
 * installer (ActionTask kind 2, MultiActionHandler kind 1). A required update blocks playback until
 * it is installed.
 */
public final class ConnectionHolder {
    public static final String POLICY_URL = "https://updates.app.example/api/public/app/update-policy?versionCode=133";
    /** SHA-256 of the certificate this app is signed with: only packages declaring it are offered. */
    public static final String EXPECTED_SIGNER = "5f1c3a9e7b2d4c6e8f0a1b3c5d7e9f1a2b4c6d8e0f1a3b5c7d9e1f2a4b6c8d0e";

    public final MainActivity activity;
    public final Handler handler;
    public final SharedPreferences prefs;
    public final ApiClient apiClient;
    public final ExecutorService executor;
    public final UpdateState updateState;
    /** Whether prompting now suits the activity (in the foreground, nothing else on screen). */
    public final X1.a_2 promptEnabled;
    /** Asked on entering the required state: true leaves the required update unenforced. */
    public final X1.a_2 disableWhenRequired;
    /** Told when isReady() changes, so playback can stop or go on. */
    public final X1.a_2 onReadyChanged;
    /** Checks the library is saved before an install (MainCallback 5); answers a Boolean to its callback. */
    public final app.function.ResultCallback libraryCheck;
    public final TaskRunnable checkLoop;
    public boolean started;
    public boolean active;
    /** Moves on with every new check, download or install, so late results of older ones are dropped. */
    public int generation;
    public AppUpdate currentUpdate;
    public long checkStartedAt;
    public boolean busy;
    public boolean pending;
    public boolean loading;
    public boolean retrying;
    public boolean connecting;
    public Object pendingAction;
    public boolean pendingInstall;
    public boolean installing;
    public boolean dismissed;
    public boolean promptShown;
    public long lastPromptedVersion;
    public long nextAutoAttemptAt;
    public Dialog activeDialog;
    public View activeAnchor;
    public boolean dialogRequired;
    public String statusText;
    /** The settings row that shows statusText, while that page is open. */
    public TextView statusView;
    /** The settings page's beta row (BranchTask2 1): shown or hidden with each refresh, as the policy allows. */
    public X1.a_2 settingsRows;

    public ConnectionHolder(MainActivity activity, X1.a_2 promptEnabled, X1.a_2 disableWhenRequired, X1.a_2 onReadyChanged, app.function.ResultCallback libraryCheck) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.prefs = activity.getSharedPreferences("lordavio_updater", 0);
        this.apiClient = new ApiClient(null);
        this.executor = Executors.newSingleThreadExecutor();
        UpdateState state = new UpdateState();
        state.update = new UpdatePolicy(null, "none", 1L, false);
        this.updateState = state;
        this.promptEnabled = promptEnabled;
        this.disableWhenRequired = disableWhenRequired;
        this.onReadyChanged = onReadyChanged;
        this.libraryCheck = libraryCheck;
        this.checkLoop = new TaskRunnable(3, this);
        this.statusText = "";
    }

    /** Starts the 15 s loop; its first round checks at once when the last check is 6 hours old. */
    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        this.active = true;
        this.handler.post(this.checkLoop);
    }

    public final void stop() {
        this.started = false;
        this.active = false;
        this.generation++;
        this.handler.removeCallbacks(this.checkLoop);
        Dialog dialog = this.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Asks for the policy in the background; ResultHandler2 kind 0 applies the answer. */
    public final void checkForUpdate(boolean fromUser) {
        if (this.checkStartedAt != 0L) {
            return;
        }
        this.checkStartedAt = SystemClock.elapsedRealtime();
        this.updateState.busy = true;
        this.prefs.edit().putLong("last_attempt", System.currentTimeMillis()).apply();
        this.executor.execute(new UpdateJob(0, this, ++this.generation, null, fromUser));
    }

    /** The check the user starts from the settings row; beta also asks for beta builds. */
    public final void checkForUpdates(TextView anchor, boolean beta) {
        this.activeAnchor = anchor;
        this.updateState.beta = beta;
        this.dismissed = false;
        setStatusText(LocalizedStrings.getString(com.lordavio.tv.R.string.update_checking));
        checkForUpdate(true);
    }

    /** Runs on the executor: the policy for this build, or an exception. */
    public final UpdatePolicy fetchPolicy() throws IOException, org.json.JSONException {
        String url = this.updateState.beta ? POLICY_URL + "&channel=beta" : POLICY_URL;
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("Cache-Control", "no-cache").build();
        try (i2.v_2 response = new m2.j_2(this.apiClient.client, request).execute()) {
            if (!response.isSuccessful() || response.body == null) {
                throw new IOException("更新信息获取失败（" + response.code + "）");
            }
            return DataParsers.parseUpdatePolicy(Build.VERSION.SDK_INT, response.okHttp.body().string(), EXPECTED_SIGNER);
        }
    }

    /** A failed check: the loop tries again after the usual 6 hours, a user check says so at once. */
    public final void onCheckFailed(boolean fromUser, Throwable error) {
        this.checkStartedAt = 0L;
        this.updateState.busy = false;
        if (fromUser) {
            showError(LocalizedStrings.resolve(String.valueOf(error.getMessage())));
        }
    }

    public final void startDownload(boolean fromUser) {
        AppUpdate update = this.currentUpdate;
        // A package handed to the installer holds off the automatic downloads; one the user asks for goes ahead.
        if (update == null || this.busy || this.installing && !fromUser) {
            return;
        }
        this.busy = true;
        this.pending = true;
        this.promptShown = fromUser || this.promptShown;
        setStatusText(LocalizedStrings.getString(com.lordavio.tv.R.string.update_downloading, update.versionName, 0));
        this.executor.execute(new UpdateJob(2, this, ++this.generation, update, fromUser));
    }

    /** Called by PackageDownloadTask on the executor once the verified package is in place. */
    public final void onPackageReady(AppUpdate update) {
        this.handler.post(new UpdateJob(3, this, this.generation, update, true));
    }

    /** Where the package of update is kept; the FileProvider "<package>.updates" serves it. */
    public final File fileFor(AppUpdate update) {
        return new File(new File(this.activity.getFilesDir(), "updates"), update.fileName);
    }

    /** Runs task on the executor and hands its result to onResult on the main thread (ResultRunnable). */
    public final void runAction(app.functions.Action task, app.functions.ResultCallback onResult) {
        this.loading = true;
        this.pendingAction = task;
        this.executor.execute(new ResultRunnable(task, this, this.generation, onResult));
    }

    /** Runs on the executor before the installer opens: the package must still be the one offered. */
    public final void applyUpdate(AppUpdate update) {
        try {
            if (!update.signerSha256.equals(EXPECTED_SIGNER) || !app.util3.AppUtils.verifyFileChecksum(fileFor(update), update)) {
                throw new IOException("安装包校验未通过，请重新下载");
            }
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        this.installing = true;
    }

    /** A download or install step failed or was dropped: back to idle. */
    public final void clearState() {
        this.busy = false;
        this.pending = false;
        this.connecting = false;
        this.loading = false;
        this.pendingAction = null;
        this.installing = false;
        // An automatic download that failed is tried again in 30 minutes at the earliest.
        this.nextAutoAttemptAt = System.currentTimeMillis() + 1800000L;
        refresh();
    }

    /**
     * Called every second by the activity and every 15 s by the loop: once the user has allowed
     * installs from this app, the install that waited for it goes on.
     */
    public final void refreshState() {
        AppUpdate update = this.currentUpdate;
        if (this.pendingInstall && update != null && this.activity.getPackageManager().canRequestPackageInstalls()) {
            this.pendingInstall = false;
            runAction(new ActionTask(2, this, update), new MultiActionHandler(1, this, update));
        }
    }

    /** A required update is in force: the app waits for it. */
    public final boolean isReady() {
        return this.updateState.isUpdateRequired();
    }

    /** The updater holds the screen: a required update, or its dialog is open. */
    public final boolean isBusy() {
        Dialog dialog = this.activeDialog;
        return isReady() || (dialog != null && dialog.isShowing());
    }

    /** A download or its check is under way (SelectionCallback ends it before the installer is asked). */
    public final boolean hasPending() {
        return this.busy || this.pending;
    }

    public static boolean canSwitch(ConnectionHolder holder) {
        return !holder.isBusy();
    }

    public final boolean isBetaAvailable() {
        return this.updateState.update.betaEligible;
    }

    /** Whether the device has a validated network. */
    public final boolean isOnline() {
        ConnectivityManager connectivity = this.activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity != null ? connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** Downloads without asking only on a network that is not metered. */
    public final boolean canRunInBackground() {
        ConnectivityManager connectivity = this.activity.getSystemService(ConnectivityManager.class);
        return isOnline() && connectivity != null && !connectivity.isActiveNetworkMetered();
    }

    /** The user chose "later" for this version less than a day ago (ClickHandler2 kind 1). */
    public final boolean wasDismissed(AppUpdate update) {
        return this.prefs.getLong("deferred_code", 0L) == update.versionCode && System.currentTimeMillis() < this.prefs.getLong("deferred_until", 0L);
    }

    /** Shows the offered update; a required one cannot be put off. */
    public final void showDialog(View anchor, boolean fromUser) {
        AppUpdate update = this.currentUpdate;
        if (update == null || this.activity.isFinishing()) {
            return;
        }
        Dialog previous = this.activeDialog;
        if (previous != null) {
            previous.dismiss();
        }
        boolean required = this.updateState.isUpdateRequired();
        AlertDialog dialog = new AlertDialog.Builder(this.activity)
                .setMessage(LocalizedStrings.getString(com.lordavio.tv.R.string.update_confirm_message, update.versionName, update.notes))
                .setCancelable(!required)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, this.activity.getString(com.lordavio.tv.R.string.update_now), new UpdateJob(4, this, this.generation, update, true));
        if (!required) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.activity.getString(com.lordavio.tv.R.string.update_later), (android.content.DialogInterface.OnClickListener) null);
        }
        dialog.setOnDismissListener(new PopupDismissListener(this, dialog, anchor));
        this.activeDialog = dialog;
        this.activeAnchor = anchor;
        this.dialogRequired = required;
        this.promptShown = true;
        dialog.show();
        if (!required) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickHandler2(1, this, dialog));
        }
    }

    public final void setStatusText(String text) {
        this.statusText = text;
        refresh();
    }

    /** Shows a failure or progress line in the settings row and as a toast. */
    public final void showError(String text) {
        setStatusText(text);
        android.widget.Toast.makeText(this.activity, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Puts the current status into the settings row, if it is open. */
    public final void refresh() {
        // A finished action (ResultRunnable kind 2 clears loading first) no longer holds the slot.
        if (!this.loading) {
            this.pendingAction = null;
        }
        TextView view = this.statusView;
        if (view != null && view.isAttachedToWindow()) {
            view.setText(this.statusText);
        }
        X1.a_2 rows = this.settingsRows;
        if (rows != null) {
            rows.a();
        }
    }
}
