/*
 * Runnable with three behaviors chosen by mode. Mode 1 and every mode above 1 run an Action
 * through a CancelableScope on whatever thread runs this. They then post the result or the caught
 * Exception, wrapped in a ResultRunnable, to the mainHandler of a SearchPanel (mode 1) or a
 * MainActivity (other modes). Mode 0 applies a finished account-sync result to a BookLibrary. The
 * fields are Object-typed and cast back per mode, so each constructor must supply the types its
 * mode expects.
 */
package app.ui;

import android.os.Handler;
import android.view.KeyEvent;

import com.lordavio.tv.MainActivity;

import app.function.Action;
import app.function.ResultCallback;
import app.lang.NoValue;
import app.lang.Results;
import app.series.AccountSession;
import app.series.CancelableScope;
import app.series.LibraryPending;
import app.series.OfflineSyncOutcome;

public final class DispatchRunnable implements Runnable {
    /**
     * Comes from the last argument of the first constructor and is fixed at 0 by the second.
     */
    public final int mode;
    public final Object target;
    public final Object loader;
    public final Object callbackTarget;
    public final int page;
    /**
     * onSuccess and onError hold ResultCallbacks in the handler modes. In mode 0 they hold a
     * BookLibrary and a LibraryPending.
     */
    public final Object onSuccess;
    public final Object onError;

    public DispatchRunnable(CancelableScope cancelableScope, Action action, KeyEvent.Callback callback, int i, ResultCallback resultCallback, ResultCallback resultCallback2, int i2) {
        this.mode = i2;
        this.target = cancelableScope;
        this.loader = action;
        this.callbackTarget = callback;
        this.page = i;
        this.onSuccess = resultCallback;
        this.onError = resultCallback2;
    }

    public DispatchRunnable(Object obj, AccountSync loader, int i, AccountSession accountSession, BookLibrary libraryDao, LibraryPending libraryPending) {
        this.mode = 0;
        this.target = obj;
        this.loader = loader;
        this.page = i;
        this.callbackTarget = accountSession;
        this.onSuccess = libraryDao;
        this.onError = libraryPending;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 1:
                CancelableScope scope = (CancelableScope) this.target;
                Action action = (Action) this.loader;
                SearchPanel panel = (SearchPanel) this.callbackTarget;
                Handler handler = panel.mainHandler;
                int page = this.page;
                ResultCallback success = (ResultCallback) this.onSuccess;
                ResultCallback failure = (ResultCallback) this.onError;
                try {
                    // Success goes to ResultRunnable with code 4 and an Exception with code 5.
                    // Throwables that are not Exceptions are not caught and leave run().
                    Object execute = scope.execute(action);
                    handler.post(new ResultRunnable(panel, page, success, execute, 4, false));
                    return;
                } catch (Exception exception) {
                    handler.post(new ResultRunnable(panel, page, failure, exception, 5, false));
                    return;
                }
            default:
                CancelableScope scope2 = (CancelableScope) this.target;
                Action action2 = (Action) this.loader;
                MainActivity activity = (MainActivity) this.callbackTarget;
                Handler handler2 = activity.mainHandler;
                int page2 = this.page;
                ResultCallback success2 = (ResultCallback) this.onSuccess;
                ResultCallback failure2 = (ResultCallback) this.onError;
                int i = MainActivity.REQUEST_CODE;
                try {
                    Object execute2 = scope2.execute(action2);
                    // The activity path follows the same pattern with codes 8 for success and 9
                    // for failure.
                    handler2.post(new ResultRunnable(activity, page2, success2, execute2, 8, false));
                    return;
                } catch (Exception exception2) {
                    handler2.post(new ResultRunnable(activity, page2, failure2, exception2, 9, false));
                    return;
                }
            case 0:
                AccountSync sync = (AccountSync) this.loader;
                AccountSession session = (AccountSession) this.callbackTarget;
                BookLibrary dao = (BookLibrary) this.onSuccess;
                LibraryPending pending = (LibraryPending) this.onError;
                int page3 = this.page;
                // Nothing happens unless AccountSync.isSameRequest returns true for this page,
                // session and library.
                if (AccountSync.isSameRequest(sync, page3, session, dao)) {
                    // target holds the sync result value; exceptionOrNull returns its failure, or
                    // null when it succeeded.
                    Throwable exceptionOrNull = Results.exceptionOrNull(this.target);
                    if (exceptionOrNull == null) {
                        OfflineSyncOutcome payload = (OfflineSyncOutcome) this.target;
                        Object result;
                        // A failure in store is caught and turned into a result value, so it does
                        // not escape run(). On failure the sync state is reset and a retry
                        // scheduled; on success commit receives a ResultHandler.
                        try {
                            dao.store(payload.primary, payload.secondary, pending);
                            result = NoValue.INSTANCE;
                        } catch (Throwable th) {
                            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                        }
                        if (Results.exceptionOrNull(result) != null) {
                            AccountSync.resetSyncState(sync);
                            sync.scheduleRetry();
                            return;
                        }
                        dao.commit(new ResultHandler(sync, payload, session, dao, page3));
                        return;
                    }
                    // A failed sync result is passed to onSyncError together with the session.
                    sync.onSyncError(session, exceptionOrNull);
                    return;
                }
                return;
        }
    }
}
