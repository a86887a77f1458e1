/* Stand-in for an IMA SDK internal under R8's renamed name internal.m5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A pending signal collection step; c() runs it. */
public final class m5 {
    public void c() {
    }
}
