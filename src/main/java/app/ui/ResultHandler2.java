/*
 * Kind 0 merges a new update policy into the navigator's state, keeps the open dialog and the
 * status text in step with it, and then either starts a download or shows a prompt. The default
 * kind clears the activity's loading flag, logs the failure and may show a banner message. Both
 * the owner and the meaning of fromUser depend on kind. The result passed to b must be an
 * UpdatePolicy for kind 0 and a Throwable otherwise.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.Log;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.Arrays;

// Result callback: kind 0 applies an update-check result to the navigator,
// any other kind handles a failure reported to MainActivity.
public final class ResultHandler2 implements X1.l_2 {
    public final int kind; // 0 = update-check result, otherwise failure handling
    public final Object owner;
    /**
     * For kind 0, a true value starts the download without the automatic checks. For failures, a
     * true value suppresses the banner message.
     */
    public final boolean fromUser;

    public ResultHandler2(Object owner, boolean fromUser, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.fromUser = fromUser;
    }

    @Override
    public final Object b(Object result) {
        switch (kind) {
            case 0: {
                ConnectionHolder navigator = (ConnectionHolder) this.owner;
                boolean fromUser = this.fromUser;
                app.series.UpdatePolicy policy = (app.series.UpdatePolicy) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy, "result");
                app.series.AppUpdate current = navigator.currentUpdate;
                X1.a_2 actionCallback = navigator.promptEnabled;
                app.series.UpdateState state = navigator.updateState;
                Long nullLong = null;
                // The old version code and readiness are captured before the state changes, so the
                // comparisons below can detect what the new policy changed.
                Long currentVersion = current != null ? Long.valueOf(current.versionCode) : null;
                boolean wasReady = navigator.isReady();
                // Read before the policy is stored. It only takes effect when an update becomes
                // newly required.
                boolean booleanValue = (Boolean) navigator.disableWhenRequired.a();
                state.getClass();
                boolean wasRequired = state.update.isUpdateRequired();
                state.update = policy;
                // disabled is cleared when no update is required and set from disableWhenRequired
                // only when the requirement is new. It is left alone when an update was already
                // required.
                if (!policy.isUpdateRequired()) {
                    state.disabled = false;
                } else if (!wasRequired) {
                    state.disabled = booleanValue;
                }
                // checkStartedAt is reset before readiness is compared again, and onReadyChanged
                // fires only when readiness flipped.
                navigator.checkStartedAt = 0L;
                if (wasReady != navigator.isReady()) {
                    navigator.onReadyChanged.a();
                }
                app.series.AppUpdate latest = policy.update;
                navigator.currentUpdate = latest;
                // Old and new version codes go to Intrinsics.areEqual as boxed Longs, null where there is no
                // update. dismissed is cleared when it returns false.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(currentVersion,
                        latest != null ? Long.valueOf(latest.versionCode) : nullLong)) {
                    navigator.dismissed = false;
                }
                Dialog dialog = navigator.activeDialog;
                // An open dialog that was built for the other required status is rebuilt at the
                // same anchor.
                if (dialog != null && dialog.isShowing() && navigator.dialogRequired != state.isUpdateRequired()) {
                    navigator.showDialog(navigator.activeAnchor, false);
                }
                app.series.AppUpdate update = navigator.currentUpdate;
                if (update == null) {
                    navigator.setStatusText(LocalizedStrings.getString(R.string.update_latest, "1.0.0"));
                } else {
                    Resources resources = LocalizedStrings.appResources;
                    navigator.setStatusText(LocalizedStrings.getString(R.string.update_available, update.versionName,
                            String.format("%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(update.size / 1.048576E06)}, 1)),
                            update.notes));
                    navigator.refresh();
                    // A download starts only if the update is not dismissed. It starts when
                    // fromUser is true, or when the automatic preference (default true) is on, the
                    // mode is not "none" and either prompting is enabled or the navigator can run
                    // in the background.
                    if (!navigator.dismissed && (fromUser || navigator.prefs.getBoolean("automatic", true)
                            && !state.update.mode.equals("none")
                            && (((Boolean) actionCallback.a()).booleanValue() || navigator.canRunInBackground()))) {
                        navigator.startDownload(fromUser);
                    } else if (!state.update.mode.equals("none") && ((Boolean) actionCallback.a()).booleanValue()
                            && navigator.activeDialog == null && (state.isUpdateRequired() || !navigator.wasDismissed(update))) {
                        navigator.lastPromptedVersion = update.versionCode;
                        navigator.showDialog(navigator.activity.getCurrentFocus(), false);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MainActivity activity = (MainActivity) this.owner;
                boolean fromUser = this.fromUser;
                Throwable problem = (Throwable) result;
                int requestCode = MainActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(problem, "problem");
                // Default kind: the loading flag is cleared and the failure is logged in every
                // case.
                activity.loadingFlag = false;
                Log.w("LordavioTV", LocalizedStrings.getString(R.string.recommend_load_failed_log), problem);
                // The banner is touched only when fromUser is false and the banner slot exists.
                // Without a current account it shows the status message, and otherwise it shows
                // the refresh-failed text.
                if (!fromUser) {
                    PlayerOverlayView overlay = activity.bannerSlot;
                    if (overlay != null) {
                        if (activity.accountLookup.current() == null) {
                            overlay.showStatusMessage(true);
                        } else {
                            String s = LocalizedStrings.getString(R.string.recommend_refresh_failed);
                            int defaultMode = PlayerOverlayView.DEFAULT_MODE;
                            overlay.showInfo(s, false);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
