/* Stand-in for an IMA SDK internal under R8's renamed name internal.C7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;

/** An immutable list: h is an empty iterator, k copies a collection, l wraps an array prefix. */
public class C7 extends AbstractList<Object> {
    public static final z7 h = new z7(Collections.emptyList(), 0);

    private final Object[] items;
    private final int size;

    C7(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    public static C7 k(Collection<?> collection) {
        Object[] copy = collection.toArray();
        return new C7(copy, copy.length);
    }

    public static S7 l(int length, Object[] items) {
        return new S7(items, length);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public z7 listIterator(int index) {
        return new z7(this, index);
    }
}
