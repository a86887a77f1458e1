/* Stand-in for kotlin.sequences.TransformingSequence under the renamed name app.sequences.MappedSequence: hands on to kotlin-stdlib. */
package app.sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class MappedSequence implements Sequence {
    public final Object sequence;
    public final Object transformer;

    public MappedSequence(Object sequence, Object transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map((kotlin.sequences.Sequence) sequence, (Function1) transformer).iterator();
    }
}
