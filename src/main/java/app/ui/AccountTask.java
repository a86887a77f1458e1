/*
 * Carries out two steps of account watch-history sync, chosen by kind at construction. Kind 0 runs
 * only when gate.a() returns true: it tests the result in payload, keeps the history rows that
 * belong to the session's user, queues them in a BookLibrary and commits a MenuOptionAction that
 * carries them on. Kind 1 drops from a WatchHistoryStore each sent record that is still unchanged,
 * persists the store through the listener's outbox and posts a ConditionalAddTask to the
 * listener's handler with a success flag. Any failure in kind 0 resets the listener's sync state
 * and schedules a retry.
 */
package app.ui;

import app.series.AccountSession;
import app.series.PendingWatchHistory;
import app.series.WatchHistoryStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AccountTask implements Runnable {
    public final int kind;
    public final SyncValidityCheck gate;
    /**
     * Kind 0: the result object that is tested for a throwable before being cast to
     * WatchHistoryStore. Kind 1: the ArrayList of records to drop from the store.
     */
    public final Object payload;
    public final AccountSync listener;
    public final AccountSession session;
    /**
     * A BookLibrary for kind 0 and a WatchHistoryStore for kind 1; run casts it back according to
     * kind.
     */
    public final Object store;
    public final DeferredLoadTask owner;

    public AccountTask(SyncValidityCheck gate, Object payload, AccountSession session, AccountSync listener, BookLibrary store, DeferredLoadTask owner) {
        this.kind = 0;
        this.gate = gate;
        this.payload = payload;
        this.session = session;
        this.listener = listener;
        this.store = store;
        this.owner = owner;
    }

    public AccountTask(DeferredLoadTask owner, SyncValidityCheck gate, AccountSync listener, AccountSession session, WatchHistoryStore records, ArrayList removed) {
        this.kind = 1;
        this.listener = listener;
        this.payload = removed;
        this.store = records;
        this.gate = gate;
        this.session = session;
        this.owner = owner;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                BookLibrary store = (BookLibrary) this.store;
                SyncValidityCheck gate = this.gate;
                // With gate.a() false the task returns at once: no retry is scheduled and nothing
                // is queued or committed.
                if (((Boolean) gate.a()).booleanValue()) {
                    Object result = payload;
                    Throwable th = K1.Result.a(result);
                    AccountSync listener = this.listener;
                    // A non-null throwable taken from payload means the load failed; the sync
                    // state is reset before the retry is scheduled, and nothing is queued.
                    if (th != null) {
                        AccountSync.resetSyncState(listener);
                        listener.scheduleRetry();
                        return;
                    }
                    WatchHistoryStore accountRecords = (WatchHistoryStore) result;
                    AccountSession accountSession = this.session;
                    String accountId = accountSession.user.userId;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
                    Iterable values = accountRecords.rows.values();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    ArrayList destination = new ArrayList();
                    // Only rows whose accountId equals the session user's id are kept, in the
                    // map's value order; if none match, an empty list is still queued and
                    // committed.
                    for (Object element : values) {
                        PendingWatchHistory record = (PendingWatchHistory) element;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(record.accountId, accountId)) {
                            destination.add(element);
                        }
                    }
                    Object obj2;
                    try {
                        store.queueHistory(destination);
                        obj2 = kotlin.Unit.INSTANCE;
                    } catch (Throwable th2) {
                        obj2 = com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
                    }
                    // A throw from queueHistory leaves obj2 holding u_2.f's value for it instead
                    // of Unit, and the same test used for payload then leads to reset and retry
                    // rather than commit.
                    if (K1.Result.a(obj2) != null) {
                        AccountSync.resetSyncState(listener);
                        listener.scheduleRetry();
                        return;
                    }
                    // Commit happens only after queueing succeeded; the whole store and the
                    // filtered list travel on together with owner, gate, listener and session.
                    store.commit(new MenuOptionAction(owner, gate, listener, accountSession, accountRecords, destination));
                    return;
                }
                return;
            }
            default: {
                AccountSync source = this.listener;
                ArrayList records = (ArrayList) this.payload;
                WatchHistoryStore recordStore = (WatchHistoryStore) this.store;
                Object obj;
                try {
                    Iterator it = records.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        PendingWatchHistory element = (PendingWatchHistory) it.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "record");
                        LinkedHashMap rows = recordStore.rows;
                        PendingWatchHistory existing = (PendingWatchHistory) rows.get(element.key());
                        // A row is removed only when its lastWatchedMs still equals the sent
                        // record's: with 1000 sent and 1000 stored the row goes, but if the stored
                        // row now says 1500 it changed after sending and stays for a later sync.
                        // Keys missing from the store are ignored.
                        if (existing != null) {
                            if (existing.lastWatchedMs == element.lastWatchedMs) {
                                rows.remove(element.key());
                            }
                        }
                    }
                    // The store is written only after every removal, so the persisted JSON holds
                    // the pruned rows; a throw in the loop or here still reaches the post below.
                    source.outbox.writeCredentials(recordStore.toJson());
                    obj = kotlin.Unit.INSTANCE;
                } catch (Throwable th3) {
                    obj = com.google.ads.interactivemedia.v3.impl.u_2.f(th3);
                }
                // The flag is false only when obj is a K1.Failure; when the try completes obj is
                // Unit and the flag is true.
                source.handler.post(new ConditionalAddTask(gate, !(obj instanceof K1.Failure), source, session, owner));
                return;
            }
        }
    }
}
