/* Stand-in for kotlin.collections.EmptyList under the renamed name app.sync.EmptyLists (the instance under each name callers use). */
package app.sync;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyLists extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyLists INSTANCE = new EmptyLists();
    public static final EmptyLists EMPTY = INSTANCE;
    public static final EmptyLists EMPTY_LIST = INSTANCE;
    public static final EmptyLists kind = INSTANCE;

    private EmptyLists() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    // Same text as Kotlin's EmptyList.
    @Override
    public String toString() {
        return "[]";
    }
}
