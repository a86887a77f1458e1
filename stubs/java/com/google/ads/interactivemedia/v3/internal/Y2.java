/* Stand-in for an IMA SDK internal under R8's renamed name internal.Y2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The foreground state: e its instance, b set up, c the observer, d in foreground. */
public final class Y2 {
    public static final Y2 e = new Y2();

    public boolean b;
    public final c3 c = new c3();
    public boolean d;
}
