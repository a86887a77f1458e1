/* Stand-in for an IMA SDK internal under R8's renamed name internal.K4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** A signal collector: i makes one, k starts it, l collects; s guards t, the running flag; l reports failures. */
public final class K4 {
    /** Reports a failed step with its code and duration. */
    public interface Reporter {
        void m(int code, long durationMs, Exception error);
    }

    public final Object s = new Object();
    public boolean t;
    public Reporter l = (code, durationMs, error) -> {
    };

    public static K4 i(String clientKey, Context context, ExecutorService executor, boolean configFlag, boolean taskFlag) {
        return new K4();
    }

    public void k() {
    }

    public void l() throws Exception {
    }
}
