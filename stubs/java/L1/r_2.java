/* Stand-in for kotlin.collections.EmptyList under R8's renamed name L1.r_2 (INSTANCE is g_3). */
package L1;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class r_2 extends AbstractList implements RandomAccess, Serializable {
    public static final r_2 g_3 = new r_2();

    private r_2() {}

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
