/* Stand-in for kotlin.collections.ArraysKt / CollectionsKt (listOf, asList, lastIndex, throwIndexOverflow) under the renamed name
   app.sync.ArrayUtils: hands on to kotlin-stdlib. */
package app.sync;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    // listOf(vararg)
    public static List known(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int lastIndex(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    // listOf(vararg)
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }
}
