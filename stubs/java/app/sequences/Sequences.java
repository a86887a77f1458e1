/* Stand-in for kotlin.sequences.SequencesKt under the renamed name app.sequences.Sequences: hands on to kotlin-stdlib. */
package app.sequences;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;

public final class Sequences {
    private Sequences() {}

    // asSequence of an iterator (constrained to one pass, as kotlin-stdlib's is)
    public static Sequence asSequence(Iterator iterator) {
        kotlin.sequences.Sequence once = SequencesKt.asSequence(iterator);
        return once::iterator;
    }

    public static MappedSequence map(Sequence sequence, Function1 transform) {
        return new MappedSequence(sequence, transform);
    }
}
