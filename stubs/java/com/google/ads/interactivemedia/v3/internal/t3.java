/* Stand-in for an IMA SDK internal under R8's renamed name internal.t3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** Reads the display metrics once. */
public final class t3 implements Runnable {
    @Override
    public void run() {
    }
}
