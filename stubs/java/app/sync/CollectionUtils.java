/* Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault and friends) under the renamed name app.sync.CollectionUtils:
   hands on to kotlin-stdlib. The many size names are one call: the capacity a mapped copy starts with. */
package app.sync;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    // collectionSizeOrDefault(10)
    private static int sizeOr10(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int capacityFor(Iterable items) {
        return sizeOr10(items);
    }

    public static int collectionSize(Iterable items) {
        return sizeOr10(items);
    }

    public static int copyList(Iterable items) {
        return sizeOr10(items);
    }

    public static int copyOf(Iterable items) {
        return sizeOr10(items);
    }

    public static int size(Iterable items) {
        return sizeOr10(items);
    }

    public static int sizeHint(Iterable items) {
        return sizeOr10(items);
    }

    public static int sizeOrDefault(Iterable items) {
        return sizeOr10(items);
    }

    public static int toCollection(Iterable items) {
        return sizeOr10(items);
    }

    // The collection itself, or a list copy of any other Iterable (as removeAll(Iterable) does).
    public static Collection asCollection(Iterable items) {
        return items instanceof Collection ? (Collection) items : CollectionsKt.toList(items);
    }

    // take
    public static List takeFirst(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
