/* Stand-in for an IMA SDK internal under R8's renamed name internal.I8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A future that runs a load task once its input future is done. */
public final class I8 extends w8 implements Runnable {
    private final c4 task;

    public I8(C1.b_2 input, c4 task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            set(task.call());
        } catch (Throwable error) {
            e(error);
        }
    }
}
