/* Stand-in for an IMA SDK internal under R8's renamed name internal.e4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The loader's timings: b gives the timer of a loader id, c holds the pending ones. */
public final class e4 {
    public final k4 c = new k4();

    public Q1_2 b(String loaderId) {
        return new Q1_2();
    }
}
