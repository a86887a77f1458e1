/* Stand-in for an IMA SDK internal under R8's renamed name internal.f7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A linked entry: a its value, b the next entry. */
public final class f7 {
    public Object a;
    public f7 b;
}
