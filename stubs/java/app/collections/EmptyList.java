/* Stand-in for kotlin.collections.EmptyList under the renamed name app.collections.EmptyList. L1.r_2 and app.sync.EmptyLists extend it. */
package app.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    protected EmptyList() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
