/* Stand-in for an IMA SDK internal under R8's renamed name internal.Z2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The process lifecycle tracker; j is its instance. */
public final class Z2 extends c3 {
    public static final Z2 j = new Z2();
}
