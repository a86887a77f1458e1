/* Stand-in for kotlin.sequences.SequencesKt under the renamed name sequences.Sequences: hands on to kotlin-stdlib. */
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class Sequences {
    private Sequences() {}

    // asSequence of an iterator (one pass only, as kotlin-stdlib's is)
    public static kotlin.sequences.Sequence asSequence(Iterator iterator) {
        kotlin.sequences.Sequence once = SequencesKt.asSequence(iterator);
        return once::iterator;
    }

    // mapNotNull
    public static kotlin.sequences.Sequence mapNotNull(kotlin.sequences.Sequence sequence, Function1 transform) {
        kotlin.sequences.Sequence mapped = SequencesKt.mapNotNull(sequence, transform);
        return mapped::iterator;
    }
}
