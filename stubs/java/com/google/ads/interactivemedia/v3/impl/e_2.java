/* Stand-in for an IMA SDK internal under R8's renamed name impl.e_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.I8;
import com.google.ads.interactivemedia.v3.internal.Q1_2;
import com.google.ads.interactivemedia.v3.internal.Z6;

import java.util.concurrent.Callable;

/** Runs once all of a loader's futures are done. */
public final class e_2 implements Callable<Object> {
    public e_2(a_2 listener, C1.b_2 webViewFuture, Q1_2 timer, long startTime, I8 loadFuture, C1.b_2 initFuture, Z6 consentFuture) {
    }

    @Override
    public Object call() {
        return null;
    }
}
