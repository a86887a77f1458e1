/* Stand-in for an IMA SDK internal under R8's renamed name internal.S7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** An immutable list over an array; j is its size. */
public final class S7 extends C7 {
    public final int j;

    S7(Object[] items, int size) {
        super(items, size);
        this.j = size;
    }
}
