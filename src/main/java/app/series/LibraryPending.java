/*
 * Holds pending collection and history mutations and offers their ids as one set. allIds maps each
 * list to its ids, joins collection ids before history ids with L1.j_2.X and passes that to
 * L1.j_2.h0; because the result is a Set, an id found in both lists appears once.
 */
package app.series;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LibraryPending {
    public final List<CollectionMutation> collections;
    public final List<HistoryMutation> history;

    /**
     * Neither list is checked for null; equals tolerates null through Intrinsics.areEqual, but
     * hashCode and allIds would throw.
     */
    public LibraryPending(List<CollectionMutation> list, List<HistoryMutation> list2) {

        super();
        this.collections = list;
        this.history = list2;
    }

    public final Set<String> allIds() {
        Iterable iterable = this.collections;
        List list = new ArrayList(L1.l_2.F(iterable));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            list.add(((CollectionMutation) iterator.next()).id);
        }
        Iterable iterable2 = this.history;
        List list2 = new ArrayList(L1.l_2.F(iterable2));
        Iterator iterator2 = iterable2.iterator();
        while (iterator2.hasNext()) {
            list2.add(((HistoryMutation) iterator2.next()).id);
        }
        return L1.j_2.h0(L1.j_2.X(list, list2));
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryPending)) {
            return false;
        }
        LibraryPending libraryPending = (LibraryPending) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.collections, libraryPending.collections)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.history, libraryPending.history)) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        // collections.hashCode() times 31 plus history.hashCode(), consistent with equals
        // comparing both lists.
        return this.history.hashCode() + (this.collections.hashCode() * 31);
    }
    public final String toString() {
        return "LibraryPending(collections=" + this.collections + ", history=" + this.history + ")";
    }
}
