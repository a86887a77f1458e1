/* Stand-in for kotlin.text.StringsKt (toIntOrNull/toLongOrNull) under the renamed name strings.NumberParsing: hands on to kotlin-stdlib. */
package strings;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {}

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
