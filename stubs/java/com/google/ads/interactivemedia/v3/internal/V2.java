/* Stand-in for an IMA SDK internal under R8's renamed name internal.V2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** Reports a volume change. */
public final class V2 implements Runnable {
    public V2(Object owner, float volume) {
    }

    @Override
    public void run() {
    }
}
