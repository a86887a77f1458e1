/* Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under R8's renamed name L1.l_2: hands on to kotlin-stdlib. */
package L1;

import java.util.Collection;

public final class l_2 {
    private l_2() {}

    // collectionSizeOrDefault(10), as Kotlin's own map/filter code calls it.
    public static int F(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
