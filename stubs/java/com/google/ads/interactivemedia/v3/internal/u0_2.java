/* Stand-in for an IMA SDK internal under R8's renamed name internal.u0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A protobuf writer: a is its adapter, a(field, type) writes a tag, n a length. */
public final class u0_2 {
    public Object a;

    public void a(int fieldNumber, int wireType) {
    }

    public void n(int value) {
    }
}
