/*
 * Runs a three-step library sync as a chain of commit callbacks, with mode choosing the step. Mode
 * 1 imports the account data stored in one library into another and commits it, handing the commit
 * a mode 2 instance with the two libraries swapped. Mode 2 adds the pending ids to its library's
 * sync journal, persists it and commits with a mode 0 instance that swaps them back. Mode 0
 * releases the session, clears those ids from the first library's journal, records the session
 * uuid and signals completion. Each step re-reads the validity check first and ends the session as
 * soon as the check fails or a step is passed false.
 */
package app.ui;

import app.series.AccountSession;
import app.series.LibraryPending;
import app.series.ReportBuffer;
import callbacks.ResultCallback;
import outcome.Results;
import kotlin.Unit;

import java.util.LinkedHashSet;
import java.util.Set;

public final class JournalSyncContinuation implements ResultCallback {
    // Selects which step of the journal sync this callback continues
    public final int mode;
    public final SyncValidityCheck condition;
    public final AccountSync sync;
    public final BookLibrary targetLibrary;
    public final BookLibrary storage;
    public final AccountSession request;
    public final LibraryPending source;
    public final DeferredLoadTask callback;

    /**
     * The three constructors take the same seven types and differ only in parameter order, and
     * that order alone sets mode: this one gives 1, the next 2 and the last 0. Swapping arguments
     * at a call site silently changes the step.
     */
    public JournalSyncContinuation(SyncValidityCheck syncValidityCheck, AccountSync accountSync, BookLibrary bookLibrary, BookLibrary bookLibrary2, AccountSession accountSession, LibraryPending libraryPending, DeferredLoadTask deferredLoadTask) {
        this.mode = 1;
        this.condition = syncValidityCheck;
        this.sync = accountSync;
        this.targetLibrary = bookLibrary;
        this.storage = bookLibrary2;
        this.request = accountSession;
        this.source = libraryPending;
        this.callback = deferredLoadTask;
    }

    public JournalSyncContinuation(SyncValidityCheck syncValidityCheck, BookLibrary bookLibrary, LibraryPending libraryPending, AccountSync accountSync, BookLibrary bookLibrary2, AccountSession accountSession, DeferredLoadTask deferredLoadTask) {
        this.mode = 2;
        this.condition = syncValidityCheck;
        this.targetLibrary = bookLibrary;
        this.source = libraryPending;
        this.sync = accountSync;
        this.storage = bookLibrary2;
        this.request = accountSession;
        this.callback = deferredLoadTask;
    }

    public JournalSyncContinuation(SyncValidityCheck syncValidityCheck, BookLibrary bookLibrary, LibraryPending libraryPending, AccountSync accountSync, AccountSession accountSession, DeferredLoadTask deferredLoadTask, BookLibrary bookLibrary2) {
        this.mode = 0;
        this.condition = syncValidityCheck;
        this.targetLibrary = bookLibrary;
        this.source = libraryPending;
        this.sync = accountSync;
        this.request = accountSession;
        this.callback = deferredLoadTask;
        this.storage = bookLibrary2;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean; anything else fails the cast or the unboxing.
        switch (mode) {
            case 0: {
                boolean zBooleanValue = (Boolean) obj;
                BookLibrary storageLibrary = this.storage;
                AccountSync accountSync = this.sync;
                // Mode 0 releases the session on storage before anything else, so it is freed
                // whether or not the check still holds and whether or not the commit succeeded.
                AccountSync.releaseSession(storageLibrary, accountSync);
                if ((Boolean) this.condition.get()) {
                    // Only a true result clears the pending ids from the journal and records the
                    // session uuid as the last synced one; the state listener and the deferred
                    // task still run either way while the check holds.
                    if (zBooleanValue) {
                        Set set = this.source.allIds();
                        BookLibrary library = this.targetLibrary;
                        ReportBuffer syncJournal = library.reportBuffer;
                        ((LinkedHashSet) syncJournal.callbacks).removeAll(set);
                        library.persist("syncJournal");
                        accountSync.lastSyncedId = this.request.uuid;
                    }
                    accountSync.stateListener.b(Boolean.TRUE);
                    this.callback.execute();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BookLibrary library = this.targetLibrary;
                AccountSession accountSession = this.request;
                LibraryPending libraryPending = this.source;
                boolean zBooleanValue = (Boolean) obj;
                SyncValidityCheck syncValidityCheck = this.condition;
                boolean conditionHolds = (Boolean) syncValidityCheck.get();
                AccountSync accountSync = this.sync;
                BookLibrary storageLibrary = this.storage;
                Unit unit = Unit.INSTANCE;
                // An invalid check only releases the session, a false result finishes it through
                // the check, and only a valid check with a true result goes on to the import.
                if (!conditionHolds) {
                    AccountSync.releaseSession(storageLibrary, accountSync);
                } else if (!zBooleanValue) {
                    AccountSync.finishSession(syncValidityCheck, accountSync, storageLibrary);
                } else {
                    Object attempt;
                    // Any Throwable from reading the loaded library or importing becomes a failure
                    // value and aborts the sync instead of propagating.
                    try {
                        // Looks up storage's account data for the session user's id and hands it,
                        // with the pending source, to library.importRemote.
                        library.importRemote(storageLibrary.accountData(accountSession.user.userId), libraryPending);
                        attempt = unit;
                    } catch (Throwable e) {
                        attempt = com.google.ads.interactivemedia.v3.impl.u_2.f(e);
                    }
                    if (Results.exceptionOrNull(attempt) != null) {
                        AccountSync.finishSession(syncValidityCheck, accountSync, storageLibrary);
                    } else {
                        // Arguments fit the mode 2 constructor with the libraries swapped, so the
                        // next step journals into storage and later hands library back as the mode
                        // 0 target.
                        library.commit(new JournalSyncContinuation(syncValidityCheck, storageLibrary, libraryPending, accountSync, library, accountSession, this.callback));
                    }
                }
                return unit;
            }
            default: {
                boolean zBooleanValue = (Boolean) obj;
                SyncValidityCheck syncValidityCheck = this.condition;
                boolean conditionHolds = (Boolean) syncValidityCheck.get();
                BookLibrary library = this.targetLibrary;
                AccountSync accountSync = this.sync;
                if (!conditionHolds) {
                    AccountSync.releaseSession(library, accountSync);
                } else if (!zBooleanValue) {
                    AccountSync.finishSession(syncValidityCheck, accountSync, library);
                } else {
                    LibraryPending libraryPending = this.source;
                    Set set = libraryPending.allIds();
                    // The journal may only change while the library has no write in flight;
                    // otherwise the step throws instead of recording ids.
                    if (library.pendingWrite != null) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((LinkedHashSet) library.reportBuffer.callbacks).addAll(set);
                    library.persist("syncJournal");
                    // Arguments fit the mode 0 constructor: this.storage becomes its targetLibrary
                    // and library becomes its storage.
                    library.commit(new JournalSyncContinuation(syncValidityCheck, this.storage, libraryPending, accountSync, this.request, this.callback, library));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
