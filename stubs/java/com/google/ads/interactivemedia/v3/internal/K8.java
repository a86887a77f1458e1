/* Stand-in for an IMA SDK internal under R8's renamed name internal.K8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class K8 {
    /** Counts down a combined future's remaining inputs. */
    public static final AtomicIntegerFieldUpdater<M8> p = AtomicIntegerFieldUpdater.newUpdater(M8.class, "o");

    private K8() {
    }
}
