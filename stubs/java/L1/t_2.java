/* Stand-in for kotlin.collections.EmptySet under R8's renamed name L1.t_2 (INSTANCE is g). */
package L1;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class t_2 extends AbstractSet implements Serializable {
    public static final t_2 g = new t_2();

    private t_2() {}

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    // Same text as Kotlin's EmptySet.
    @Override
    public String toString() {
        return "[]";
    }
}
