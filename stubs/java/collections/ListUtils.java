/* Stand-in for Kotlin's CollectionsKt/ArraysKt under a renamed name: hands on to kotlin-stdlib. */
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
