/*
 * Runs on the controller's handler after a creative download finishes and decides whether the
 * result still matters. A result counts only while the controller's current request id and the
 * loader slot's id both match the values captured when the download began. A stale result only has
 * its temp file removed. A current result first clears the controller's pending load. It then
 * either hands the file and the in-memory text to the callback, or deletes the file and calls
 * LoadController.dispatch to go on with the remaining pending tasks.
 */
package app.ui;

import app.dispatch2.LoadController;
import app.function.Action;
import app.function.ResultCallback;
import app.ref.LoadSlot;
import app.ref.ValueHolder;
import app.series.AdCreative;
import java.io.File;
import java.util.List;

/** Delivers a downloaded ad creative if the request is still current, otherwise drops its temp file. */
public final class AdFileCleanupTask implements Runnable {
    public final int requestId;
    public final LoadController state;
    public final int slot;
    public final LoadSlot loader;
    public final ValueHolder tempFileHolder;
    public final boolean failed;
    public final ResultCallback callback;
    public final AdCreative config;
    public final ValueHolder metaHolder;
    public final long deadlineMillis;
    public final Action action;
    public final List pendingTasks;

    public AdFileCleanupTask(int requestId, LoadController state, int slot, LoadSlot loader, ValueHolder tempFileHolder, boolean failed, ResultCallback callback, AdCreative config, ValueHolder metaHolder, long deadlineMillis, Action action, List pendingTasks) {
        this.requestId = requestId;
        this.state = state;
        this.slot = slot;
        this.loader = loader;
        this.tempFileHolder = tempFileHolder;
        this.failed = failed;
        this.callback = callback;
        this.config = config;
        this.metaHolder = metaHolder;
        this.deadlineMillis = deadlineMillis;
        this.action = action;
        this.pendingTasks = pendingTasks;
    }

    @Override
    public final void run() {
        if (requestId == state.currentRequestId && slot == loader.id) {
            state.pendingLoad = null;
            // AdMaterialLoader sets this flag when the outcome is not a Failure, so true here
            // means every download stage and check passed.
            if (failed) {
                callback.onResult(new AdContentHolder(config, (File) tempFileHolder.value, (String) metaHolder.value));
            } else {
                File tempFile = (File) tempFileHolder.value;
                if (tempFile != null) {
                    tempFile.delete();
                }
                LoadController.dispatch(requestId, state, loader, deadlineMillis, action, pendingTasks, callback);
            }
        } else {
            File tempFile = (File) tempFileHolder.value;
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }
}
