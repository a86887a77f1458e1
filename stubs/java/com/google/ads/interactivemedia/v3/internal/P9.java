/* Stand-in for an IMA SDK internal under R8's renamed name internal.P9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;
import java.util.List;

/** A field excluder; g holds its exclusion strategies. */
public final class P9 implements Cloneable {
    public List<Object> g = new ArrayList<>();

    @Override
    public P9 clone() {
        try {
            return (P9) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
