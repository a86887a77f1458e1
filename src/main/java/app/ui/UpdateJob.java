package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import app.series.AppUpdate;
import app.series.UpdatePolicy;

/**
 * The updater's steps that hop between its executor and the main thread, chosen by kind: 0 asks
 * for the policy (executor) and 1 applies it (main); 2 downloads the package (executor), a failure
 * goes to PostedTask kind 1, and 3 runs the library check before the install (main); 4 is the
 * dialog's "update now" button.
 */
public final class UpdateJob implements Runnable, DialogInterface.OnClickListener {
    public final int kind;
    public final ConnectionHolder holder;
    public final int generation;
    public final AppUpdate update;
    public final boolean fromUser;
    public Object result;

    public UpdateJob(int kind, ConnectionHolder holder, int generation, AppUpdate update, boolean fromUser) {
        this.kind = kind;
        this.holder = holder;
        this.generation = generation;
        this.update = update;
        this.fromUser = fromUser;
    }

    @Override
    public void run() {
        ConnectionHolder holder = this.holder;
        switch (this.kind) {
            case 0: {
                UpdateJob done = new UpdateJob(1, holder, this.generation, null, this.fromUser);
                try {
                    done.result = holder.fetchPolicy();
                } catch (Throwable th) {
                    done.result = th;
                }
                holder.handler.post(done);
                return;
            }
            case 1:
                // A newer check, or a stopped updater, makes this answer stale.
                if (this.generation != holder.generation || !holder.active) {
                    holder.checkStartedAt = 0L;
                    holder.updateState.busy = false;
                    return;
                }
                if (this.result instanceof UpdatePolicy) {
                    holder.updateState.busy = false;
                    new ResultHandler2(holder, this.fromUser, 0).b(this.result);
                } else {
                    Log.w("LordavioTV", "Update check failed", (Throwable) this.result);
                    holder.onCheckFailed(this.fromUser, (Throwable) this.result);
                }
                return;
            case 2:
                try {
                    new PackageDownloadTask(this.generation, holder, this.update).call();
                } catch (Throwable th) {
                    Log.w("LordavioTV", "Update download failed", th);
                    holder.handler.post(new app.tasks.PostedTask(this.generation, 1, holder, th));
                }
                return;
            case 3:
                // The package checked out; the install waits for the library check (SelectionCallback mode 1).
                holder.libraryCheck.invoke(new SelectionCallback(this.generation, holder, this.update));
                return;
            default:
                holder.startDownload(true);
                return;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
    }
}
