/* Stand-in for kotlin.collections.CollectionsKt (addAll, removeAll(predicate)) under the renamed name app.sync.CollectionExtras:
   hands on to kotlin-stdlib. */
package app.sync;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionExtras {
    private CollectionExtras() {}

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }

    // removeAll(predicate): removes the elements the predicate accepts
    public static boolean removeIf(Iterable items, Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }
}
