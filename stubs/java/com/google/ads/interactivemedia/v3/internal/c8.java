/* Stand-in for an IMA SDK internal under R8's renamed name internal.c8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** An immutable set of one element. */
public final class c8 extends AbstractSet<String> {
    private final String element;

    public c8(String element) {
        this.element = element;
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
