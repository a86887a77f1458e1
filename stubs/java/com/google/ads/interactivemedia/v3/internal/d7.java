/* Stand-in for an IMA SDK internal under R8's renamed name internal.d7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The absent optional; g is its one instance. */
public final class d7 extends g7 {
    public static final d7 g = new d7();

    private d7() {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public Object b() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
