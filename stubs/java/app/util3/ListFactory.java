/* Stand-in for kotlin.collections.CollectionsKt.listOf(element) under the renamed name app.util3.ListFactory (used by
   app.util3.AppUtils without an import): hands on to kotlin-stdlib. */
package app.util3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {}

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
