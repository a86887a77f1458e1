/* Stand-in for kotlin-stdlib's CharsKt.checkRadix under R8's renamed name: hands on to kotlin-stdlib. */
package chars;

import kotlin.text.CharsKt;

public final class CharChecks {
    private CharChecks() {}

    // The radix if it lies in 2..36; otherwise IllegalArgumentException.
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
