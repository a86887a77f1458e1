/* Stand-in for kotlin.text.CharsKt.checkRadix under the renamed name chars.CharChecks: hands on to kotlin-stdlib. */
package chars;

import kotlin.text.CharsKt;

public final class CharChecks {
    private CharChecks() {}

    // The radix itself when it is within 2..36, IllegalArgumentException otherwise.
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
