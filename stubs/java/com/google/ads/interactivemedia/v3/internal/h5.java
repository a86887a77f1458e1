/* Stand-in for an IMA SDK internal under R8's renamed name internal.h5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The holder of a hidden-method lookup: c the class loader, d the table, e the key. */
public final class h5 {
    public ClassLoader c;
    public Object d;
    public byte[] e;
}
