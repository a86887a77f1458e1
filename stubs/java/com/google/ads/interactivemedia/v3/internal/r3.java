/* Stand-in for an IMA SDK internal under R8's renamed name internal.r3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** Holds the web view (e) that TaskRunnable kind 18 works on. */
public final class r3 {
    public Object e;
}
