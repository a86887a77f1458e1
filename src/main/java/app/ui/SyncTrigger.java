/*
 * Handles a Boolean result and acts only if AccountSync.isSameRequest still holds for the captured
 * user, account and library, so a stale result does nothing. False resets the sync state and
 * schedules a retry. True reads the pending library entries and the account data, then starts a
 * ProfileLoadTask on the controller's executor under a new CancelableScope.
 */
package app.ui;

import app.series.AccountLibraryData;
import app.series.AccountSession;
import app.series.CancelableScope;
import app.series.LibraryPending;

import kotlin.Unit;

public final class SyncTrigger implements X1.l_2 {

    public final AccountSync controller;
    public final BookLibrary session;
    public final AccountSession account;
    public final int userId;
    public final boolean forceSync;

    public SyncTrigger(AccountSync controller, AccountSession account, BookLibrary session, int userId, boolean forceSync)
    {
        this.controller = controller;
        this.session = session;
        this.account = account;
        this.userId = userId;
        this.forceSync = forceSync;
    }

    @Override
    public final Object b(Object obj) {
        boolean enabled = (Boolean) obj;
        AccountSync controller = this.controller;
        int userId = this.userId;
        AccountSession account = this.account;
        BookLibrary session = this.session;
        if (AccountSync.isSameRequest(controller, userId, account, session)) {
            if (!enabled) {
                AccountSync.resetSyncState(controller);
                controller.scheduleRetry();
            } else {
                LibraryPending pending = session.loadPending("");
                // The pending entries are read with an empty key, and their collections and
                // history are reshaped with the counts 20 and 10 before the task receives them.
                LibraryPending pending1 = new LibraryPending(L1.j_2.a0(pending.collections, 20), L1.j_2.a0(pending.history, 10));
                AccountLibraryData accountLibraryData = session.accountData(account.user.id);
                CancelableScope job = new CancelableScope();
                // The scope is stored on the controller before the task is queued, so the
                // controller holds the job of the task it has just started.
                controller.job = job;
                controller.executor.execute(new ProfileLoadTask(controller, job, account, pending1, forceSync, accountLibraryData, userId, session));
            }
        }
        return Unit.INSTANCE;
    }
}
