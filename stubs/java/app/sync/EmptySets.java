/* Stand-in for kotlin.collections.EmptySet under the renamed name app.sync.EmptySets. */
package app.sync;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptySets extends AbstractSet implements Serializable {
    public static final EmptySets EMPTY = new EmptySets();

    private EmptySets() {}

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
