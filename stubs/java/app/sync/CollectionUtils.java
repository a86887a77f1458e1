/* Stand-in for kotlin.collections.CollectionsKt (convertToListIfNotCollection) under the renamed name app.sync.CollectionUtils:
   hands on to kotlin-stdlib. Kept, as that member is internal. */
package app.sync;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    // The collection itself, or a list copy of any other Iterable (as removeAll(Iterable) does).
    public static Collection asCollection(Iterable items) {
        return items instanceof Collection ? (Collection) items : CollectionsKt.toList(items);
    }
}
