/*
 * Runs one guarded step: when the check passes, the session user's key is added to the sync's
 * pending set if flag is true, and then the deferred task runs.
 */
package app.ui;

import app.series.AccountSession;

public final class ConditionalAddTask implements Runnable {
    public final SyncValidityCheck check;
    public final boolean flag;
    public final AccountSync holder;
    public final AccountSession item;
    public final DeferredLoadTask done;

    public ConditionalAddTask(SyncValidityCheck syncValidityCheck, boolean flag, AccountSync watchHistorySync, AccountSession accountSession, DeferredLoadTask deferredLoadTask) {
        this.check = syncValidityCheck;
        this.flag = flag;
        this.holder = watchHistorySync;
        this.item = accountSession;
        this.done = deferredLoadTask;
    }

    @Override
    public final void run() {
        // a() must return a non-null Boolean or the unboxing throws; false skips both the add and
        // done.a().
        if (((Boolean) this.check.a()).booleanValue()) {
            if (this.flag) {
                this.holder.pendingKeys.add(this.item.user.key());
            }
            this.done.a();
        }
    }
}
