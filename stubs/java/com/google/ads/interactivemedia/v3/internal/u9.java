/* Stand-in for an IMA SDK internal under R8's renamed name internal.u9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A JSON binding failure. */
public final class u9 extends RuntimeException {
    public u9(String message) {
        super(message);
    }
}
