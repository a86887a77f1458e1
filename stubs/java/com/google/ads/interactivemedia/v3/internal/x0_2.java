/* Stand-in for an IMA SDK internal under R8's renamed name internal.x0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** An extension registry. */
public final class x0_2 {
    public static final x0_2 b = new x0_2();
    public static final x0_2 c = b;
}
