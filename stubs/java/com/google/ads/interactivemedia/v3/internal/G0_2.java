/* Stand-in for an IMA SDK internal under R8's renamed name internal.G0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A message builder: b() readies it, h is the message being built, d() builds it. */
public final class G0_2 {
    public final Object h;

    public G0_2(Object message) {
        this.h = message;
    }

    public void b() {
    }

    public Object d() {
        return h;
    }
}
