/* Stand-in for an IMA SDK internal under R8's renamed name internal.J8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

public final class J8 {
    public static int q;

    private J8() {
    }
}
