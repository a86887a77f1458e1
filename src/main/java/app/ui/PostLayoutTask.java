package app.ui;

import app.dispatch.ApiHelpers;
import app.series.AccountSession;

/**
 * The fetch step of an account sync: on the sync executor it reads the watch-history outbox, then
 * hands the store (or the failure) to AccountTask on the main thread, which checks the gate again.
 */
public final class PostLayoutTask implements Runnable {
    public final int kind;
    public final AccountSync sync;
    public final SyncValidityCheck gate;
    public final AccountSession session;
    public final BookLibrary library;
    public final DeferredLoadTask next;

    public PostLayoutTask(AccountSync sync, SyncValidityCheck gate, AccountSession session, BookLibrary library, DeferredLoadTask next, int kind) {
        this.kind = kind;
        this.sync = sync;
        this.gate = gate;
        this.session = session;
        this.library = library;
        this.next = next;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = ApiHelpers.parseProgressSnapshot(sync.outbox.readCredentials());
        } catch (Throwable error) {
            result = com.google.ads.interactivemedia.v3.impl.u_2.f(error);
        }
        sync.handler.post(new AccountTask(gate, result, session, sync, library, next));
    }
}
