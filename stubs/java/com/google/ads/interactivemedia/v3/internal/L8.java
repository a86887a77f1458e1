/* Stand-in for an IMA SDK internal under R8's renamed name internal.L8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;

/** The finishing step of a combined future: runs its callable on executor i and completes j. */
public final class L8 implements Runnable {
    public final Executor i;
    public final M8 j;
    private final Object callable;

    public L8(M8 future, Object callable, Executor executor) {
        this.j = future;
        this.callable = callable;
        this.i = executor;
    }

    @Override
    public void run() {
        try {
            j.set(callable instanceof java.util.concurrent.Callable ? ((java.util.concurrent.Callable<?>) callable).call() : null);
        } catch (Throwable error) {
            j.e(error);
        }
    }
}
