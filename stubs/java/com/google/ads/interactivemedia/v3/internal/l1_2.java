/* Stand-in for an IMA SDK internal under R8's renamed name internal.l1_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A protobuf schema: b writes a message. */
public final class l1_2 {
    public void b(d0_2 message, Object writer) {
    }
}
