/* Stand-in for kotlin.collections.CollectionsKt (addAll, removeAll) under R8's renamed name L1.p_2: hands on to kotlin-stdlib. */
package L1;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {}

    // addAll(Iterable)
    public static boolean H(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }

    // removeAll(predicate)
    public static boolean I(Iterable items, Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }
}
