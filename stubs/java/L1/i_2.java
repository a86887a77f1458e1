/* Stand-in for the sequences kotlin-stdlib makes from arrays, lists and text (ArraysKt.asSequence, CollectionsKt.asSequence,
   StringsKt.lineSequence), merged by R8 into one class L1.i_2 chosen by kind: hands on to kotlin-stdlib. */
package L1;

import java.util.Iterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class i_2 implements kotlin.sequences.Sequence {
    private final int kind;
    private final Object source;

    public i_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return ArraysKt.asSequence((Object[]) source).iterator();
            case 1:
                return CollectionsKt.asSequence((Iterable) source).iterator();
            case 3:
                return StringsKt.lineSequence((CharSequence) source).iterator();
            default:
                throw new IllegalStateException("no sequence of kind " + kind);
        }
    }
}
