/* Stand-in for an IMA SDK internal under R8's renamed name internal.s4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** Completes the loader's source when its timed task ends. */
public final class s4 implements w1.c_2 {
    public s4(u4 source) {
    }

    @Override
    public void m(w1.n_2 task) {
    }
}
