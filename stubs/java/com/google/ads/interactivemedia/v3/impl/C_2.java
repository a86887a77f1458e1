/* Stand-in for an IMA SDK internal under R8's renamed name impl.C_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

/** Runs a small task and completes a Play services task with its outcome. */
public final class C_2 implements Runnable {
    private final w1.n_2 result;
    private final Object task;

    public C_2(int kind, w1.n_2 result, Object task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            result.j(task instanceof java.util.concurrent.Callable ? ((java.util.concurrent.Callable<?>) task).call() : null);
        } catch (Exception error) {
            // The task reports its own failures; the result then stays incomplete.
        }
    }
}
