/* Stand-in for kotlin.collections.EmptySet under the renamed name app.sync.EmptySets. L1.t_2 extends it. */
package app.sync;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public class EmptySets extends AbstractSet implements Serializable {
    public static final EmptySets EMPTY = new EmptySets();

    protected EmptySets() {}

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
