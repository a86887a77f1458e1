/* Stand-in for an IMA SDK internal under R8's renamed name internal.d0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A protobuf message: e is its serialized size under a schema. */
public final class d0_2 {
    public int e(l1_2 schema) {
        return 0;
    }
}
