/* Stand-in for an IMA SDK internal under R8's renamed name internal.h7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A present optional. */
public final class h7 extends g7 {
    private final Object value;

    public h7(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public Object b() {
        return value;
    }
}
