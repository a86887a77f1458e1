/* Stand-in for kotlin.collections.AbstractList.IteratorImpl under the renamed name app.sync.ActiveStateIterator: the iterator the enum
   entry lists (R1.a_2) return, so casts to it and to L1.a_2 both hold. */
package app.sync;

import java.util.List;

public final class ActiveStateIterator extends L1.a_2 {
    public ActiveStateIterator(List list) {
        super(list);
    }
}
