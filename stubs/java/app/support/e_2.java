/* Stand-in for kotlin.ranges.RangesKt.coerceIn under the renamed name app.support.e_2: hands on to kotlin-stdlib. */
package app.support;

import kotlin.ranges.RangesKt;

public final class e_2 {
    private e_2() {}

    // coerceIn
    public static int g(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
