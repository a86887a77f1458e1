/* Stand-in for an IMA SDK internal under R8's renamed name internal.m9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A runnable future task. */
public final class m9 extends FutureTask<Object> {
    public m9(Callable<Object> task) {
        super(task);
    }
}
