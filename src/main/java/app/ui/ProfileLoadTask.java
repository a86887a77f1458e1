/*
 * Runs a LibrarySyncTask for one account session through the given CancelableScope and hands the
 * outcome to the owner's handler in a DispatchRunnable. The refresh flag and options reach only
 * LibrarySyncTask, while page and the BookLibrary sink reach only DispatchRunnable.
 */
package app.ui;

import app.series.AccountLibraryData;
import app.series.AccountSession;
import app.series.CancelableScope;
import app.series.LibraryPending;
import app.series.OfflineSyncOutcome;

public final class ProfileLoadTask implements Runnable {
    public final AccountSync callback;
    public final CancelableScope request;
    public final int page;
    public final LibraryPending query;
    public final boolean refresh;
    public final AccountSession session;
    public final BookLibrary sink;
    public final AccountLibraryData options;

    public ProfileLoadTask(AccountSync owner, CancelableScope scope, AccountSession session, LibraryPending query, boolean refresh, AccountLibraryData options, int page, BookLibrary library) {
        this.callback = owner;
        this.request = scope;
        this.session = session;
        this.query = query;
        this.refresh = refresh;
        this.options = options;
        this.page = page;
        this.sink = library;
    }

    public final void run() {
        AccountSync owner = this.callback;
        CancelableScope scope = this.request;
        AccountSession session_1 = this.session;
        LibraryPending query_0 = this.query;
        boolean boolean_1 = this.refresh;
        AccountLibraryData options_0 = this.options;
        Object onResult;
        try {
            onResult = (OfflineSyncOutcome) scope.execute(new LibrarySyncTask(owner, session_1, query_0, boolean_1, options_0));
        } catch (Throwable th2) {
            onResult = com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
        }
        owner.handler.post(new DispatchRunnable(onResult, owner, this.page, this.session, this.sink, this.query));
    }
}
