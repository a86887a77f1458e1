/* Stand-in for kotlin.collections.EmptyList under the renamed name app.collections.EmptyList. */
package app.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {}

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
