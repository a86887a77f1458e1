/* Stand-in for an IMA SDK internal under R8's renamed name internal.N2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

public final class N2 {
    public static final O2 a = new O2();

    private N2() {
    }
}
