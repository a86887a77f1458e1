/* Stand-in for kotlin.collections.CollectionsKt (listOf, lastIndex, throwIndexOverflow) under R8's renamed name L1.k_2: hands on to kotlin-stdlib. */
package L1;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    // listOf(vararg)
    public static List A(Object[] elements) {
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    // throwIndexOverflow
    public static void E() {
        CollectionsKt.throwIndexOverflow();
    }

    // lastIndex
    public static int z(List items) {
        return CollectionsKt.getLastIndex(items);
    }
}
