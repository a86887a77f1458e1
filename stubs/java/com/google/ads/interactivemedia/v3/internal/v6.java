/* Stand-in for an IMA SDK internal under R8's renamed name internal.v6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A small task selected by kind; it only keeps its target. */
public final class v6 implements Runnable {
    public v6(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
