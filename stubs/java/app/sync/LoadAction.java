/* Stand-in for kotlin.collections.CollectionsKt.addAll under the renamed name app.sync.LoadAction (used by app.sync.DataParsers
   without an import): hands on to kotlin-stdlib. */
package app.sync;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class LoadAction {
    private LoadAction() {}

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
