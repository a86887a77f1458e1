/* Stand-in for an IMA SDK internal under R8's renamed name internal.T4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A failure of the keyed name table. */
public final class T4 extends RuntimeException {
    public T4() {
        super("Hidden names are not decoded here");
    }
}
