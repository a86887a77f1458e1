/* Stand-in for an IMA SDK internal under R8's renamed name internal.e9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;

/** An executor that fails the future when the wrapped executor rejects its task. */
public final class e9 implements Executor {
    private final Executor executor;
    private final w8 future;

    public e9(Executor executor, w8 future) {
        this.executor = executor;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            future.e(e);
        }
    }
}
