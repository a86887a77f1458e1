/* Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the renamed name app.sync.IterableUtils. */
package app.sync;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {}

    // collectionSizeOrDefault(10)
    public static int collectionSizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
