/* Stand-in for an IMA SDK internal under R8's renamed name internal.M8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A future that completes when all its inputs (q) are done; o counts those still running, r finishes it. */
public final class M8 extends w8 {
    public Object n;
    public volatile int o;
    public C7 q;
    public L8 r;
}
