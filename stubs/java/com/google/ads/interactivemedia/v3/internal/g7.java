/* Stand-in for an IMA SDK internal under R8's renamed name internal.g7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** An optional value: a() isPresent, b() get. */
public abstract class g7 {
    public abstract boolean a();

    public abstract Object b();
}
