/* Stand-in for kotlin.collections.AbstractList.IteratorImpl under the renamed name app.sync.EntryIterator. */
package app.sync;

import java.util.List;

public final class EntryIterator extends L1.a_2 {
    public EntryIterator(List list) {
        super(list);
    }
}
