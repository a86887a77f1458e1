package app.tasks;

import java.util.concurrent.CancellationException;

import app.series.CancelableScope;

/**
 * Lets long background loops stop early: check() throws once the scope the current thread runs in
 * has been cancelled.
 */
public final class Cancellation {
    private Cancellation() {
    }

    public static void check() {
        Object scope = CancelableScope.currentScope.get();
        if (scope instanceof CancelableScope && ((CancelableScope) scope).cancelled) {
            throw new CancellationException("Scope was cancelled");
        }
    }
}
