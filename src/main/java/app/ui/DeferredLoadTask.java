/*
 * Runs a two-step hand-off for account sync, where the constructor chosen fixes which step an
 * instance performs. A mode-0 task builds a SyncValidityCheck and a mode-1 copy of itself carrying
 * the same owner, session, library, priority and force flag. It then either runs that copy at once
 * or hands both to the owner's executor inside a PostLayoutTask. A mode-1 task only commits a
 * SyncTrigger to its BookLibrary. execute returns kotlin Unit in both modes.
 */
package app.ui;

import app.functions.Action;
import app.series.AccountSession;

public final class DeferredLoadTask implements X1.a_2 {
    public final BookLibrary emitter;
    public final boolean force;
    /**
     * Set only by the constructors: the (AccountSync, AccountSession, BookLibrary, int, boolean)
     * order gives 0 and the (BookLibrary, AccountSync, AccountSession, int, boolean) order gives
     * 1.
     */
    public final int mode;
    public final AccountSync owner;
    public final int priority;
    public final AccountSession request;

    public DeferredLoadTask(AccountSync accountSync, AccountSession accountSession, BookLibrary bookLibrary, int i, boolean z) {
        this.mode = 0;
        this.owner = accountSync;
        this.request = accountSession;
        this.emitter = bookLibrary;
        this.priority = i;
        this.force = z;
    }

    @Override
    public final Object execute() {
        // Any mode other than 0 takes the default branch, and the constructors only ever produce 0
        // or 1.
        switch (this.mode) {
            case 0: {
                AccountSync accountSync = this.owner;
                int i = this.priority;
                AccountSession accountSession = this.request;
                BookLibrary bookLibrary = this.emitter;
                SyncValidityCheck validityCheck = new SyncValidityCheck(accountSync, i, accountSession, bookLibrary, 1);
                boolean z = this.force;
                // Built with the second constructor, so this follow-up is a mode-1 task.
                DeferredLoadTask next = new DeferredLoadTask(bookLibrary, accountSync, accountSession, i, z);
                // Run right away when this user's key is already pending, otherwise go through the executor first.
                if (accountSync.pendingKeys.contains(accountSession.user.key())) {
                    next.execute();
                } else {
                    accountSync.executor.execute(new PostLayoutTask(accountSync, validityCheck, accountSession, bookLibrary, next, 0));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Mode 1 hands a SyncTrigger with the same arguments to the library.
            default: {
                AccountSync accountSync = this.owner;
                AccountSession accountSession = this.request;
                BookLibrary bookLibrary = this.emitter;
                int i = this.priority;
                boolean z = this.force;
                bookLibrary.commit(new SyncTrigger(accountSync, accountSession, bookLibrary, i, z));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the same five values as the first constructor in a different order. This overload is
     * the only source of mode 1, and it is the one execute's mode-0 branch uses.
     */
    public DeferredLoadTask(BookLibrary bookLibrary, AccountSync accountSync, AccountSession accountSession, int i, boolean z) {
        this.mode = 1;
        this.emitter = bookLibrary;
        this.owner = accountSync;
        this.request = accountSession;
        this.priority = i;
        this.force = z;
    }
}
