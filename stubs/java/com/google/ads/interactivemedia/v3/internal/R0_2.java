/* Stand-in for an IMA SDK internal under R8's renamed name internal.R0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A message that could not be parsed. */
public final class R0_2 extends RuntimeException {
    public R0_2(String message) {
        super(message);
    }
}
