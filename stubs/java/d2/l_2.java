/* Stand-in for kotlin.sequences.SequencesKt under R8's renamed name d2.l_2: hands on to kotlin-stdlib. */
package d2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class l_2 {
    private l_2() {}

    // Wraps a kotlin-stdlib sequence as this package's sequence type.
    private static j_2 wrap(Sequence sequence) {
        return sequence::iterator;
    }

    // filter
    public static j_2 A(j_2 sequence, Function1 predicate) {
        return wrap(SequencesKt.filter(sequence, predicate));
    }

    // firstOrNull
    public static Object B(j_2 sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    // generateSequence(seed, nextFunction): the seed, then each next value until one is null
    public static j_2 C(Object seed, Function1 nextFunction) {
        return wrap(SequencesKt.<Object>generateSequence(seed, (Function1<Object, Object>) nextFunction));
    }

    // joinToString with a separator
    public static String D(j_2 sequence, CharSequence separator) {
        return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null);
    }

    // map
    public static i_2 E(j_2 sequence, Function1 transform) {
        return new i_2(1, sequence, transform);
    }

    // filter
    public static j_2 F(j_2 sequence, Function1 predicate) {
        return wrap(SequencesKt.filter(sequence, predicate));
    }

    // take
    public static j_2 G(j_2 sequence, int n) {
        return wrap(SequencesKt.take(sequence, n));
    }

    // toList
    public static List H(j_2 sequence) {
        return SequencesKt.toList(sequence);
    }
}
