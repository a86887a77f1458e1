/* Stand-in for an IMA SDK internal under R8's renamed name internal.Z6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A future that follows a Play services task (n). */
public final class Z6 extends w8 {
    public w1.n_2 n;
}
