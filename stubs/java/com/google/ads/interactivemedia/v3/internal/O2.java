/* Stand-in for an IMA SDK internal under R8's renamed name internal.O2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The OMID SDK state; a is whether it was activated. */
public final class O2 {
    public boolean a;
}
