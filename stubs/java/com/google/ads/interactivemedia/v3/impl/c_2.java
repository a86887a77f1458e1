/* Stand-in for an IMA SDK internal under R8's renamed name impl.c_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

/** Records when one of a loader's futures finished. */
public final class c_2 implements Runnable {
    public c_2(com.google.ads.interactivemedia.v3.internal.Q1_2 timer, long startTime, int index) {
    }

    @Override
    public void run() {
    }
}
