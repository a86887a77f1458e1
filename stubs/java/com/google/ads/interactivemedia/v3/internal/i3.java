/* Stand-in for an IMA SDK internal under R8's renamed name internal.i3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The process-wide SDK registry; b() is its instance, b its volume tracker. */
public final class i3 {
    private static final i3 INSTANCE = new i3();

    public W2 b;

    public static i3 b() {
        return INSTANCE;
    }
}
