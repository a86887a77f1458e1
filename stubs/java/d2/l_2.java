/* Stand-in for kotlin.sequences.SequencesKt under R8's renamed name d2.l_2: hands on to kotlin-stdlib. */
package d2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class l_2 {
    private l_2() {}

    // filter
    public static Sequence A(Sequence sequence, Function1 predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    // firstOrNull
    public static Object B(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    // generateSequence(seed, nextFunction): the seed, then each next value until one is null
    public static Sequence C(Object seed, Function1 nextFunction) {
        return SequencesKt.<Object>generateSequence(seed, (Function1<Object, Object>) nextFunction);
    }

    // joinToString with a separator
    public static String D(Sequence sequence, CharSequence separator) {
        return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null);
    }

    // map
    public static i_2 E(Sequence sequence, Function1 transform) {
        return new i_2(1, sequence, transform);
    }

    // filter
    public static Sequence F(Sequence sequence, Function1 predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    // take
    public static Sequence G(Sequence sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    // toList
    public static List H(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
