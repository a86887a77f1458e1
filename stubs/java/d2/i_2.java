/* Stand-in for kotlin.sequences.GeneratorSequence (kind 0) and TransformingSequence (kind 1), merged by R8 into d2.i_2:
   hands on to kotlin-stdlib. b is the initial-value function or the source sequence, c the next-value function or the transform. */
package d2;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class i_2 implements Sequence {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public Iterator iterator() {
        if (a == 0) {
            // The initial value is asked for when iteration starts, as GeneratorSequence does.
            Object seed = ((Function0) b).invoke();
            return SequencesKt.<Object>generateSequence(seed, (Function1<Object, Object>) c).iterator();
        }
        return SequencesKt.map((Sequence) b, (Function1) c).iterator();
    }
}
