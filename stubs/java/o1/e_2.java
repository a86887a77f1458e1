/* Stand-in for kotlin.ranges.RangesKt under R8's renamed name o1.e_2: hands on to kotlin-stdlib. */
package o1;

import kotlin.ranges.RangesKt;

public final class e_2 {
    private e_2() {}

    // coerceIn
    public static int g(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    // until
    public static b2.c_2 u(int from, int to) {
        if (to <= Integer.MIN_VALUE) return new ranges.ClosedIntRange(1, 0, 1);
        return new ranges.ClosedIntRange(from, to - 1, 1);
    }
}
