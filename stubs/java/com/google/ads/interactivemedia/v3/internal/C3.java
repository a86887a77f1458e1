/* Stand-in for an IMA SDK internal under R8's renamed name internal.C3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** Holds a bridge (e). */
public final class C3 {
    public k3 e;
}
