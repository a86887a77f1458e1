/* Stand-in for kotlin.collections.CollectionsKt (listOf(element), build(ListBuilder)) under R8's renamed name q2.d_2: hands on to kotlin-stdlib. */
package q2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class d_2 {
    private d_2() {}

    // build(): freezes the list builder and returns it.
    public static M1.c_2 d(M1.c_2 builder) {
        return builder.build();
    }

    // listOf(element)
    public static List l(Object element) {
        return CollectionsKt.listOf(element);
    }
}
