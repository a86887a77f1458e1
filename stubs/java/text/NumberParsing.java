/* Stand-in for kotlin.text.StringsKt (toIntOrNull/toLongOrNull) under the renamed name text.NumberParsing: hands on to kotlin-stdlib. */
package text;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {}

    public static Integer parseDecimalOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    // toIntOrNull(radix), arguments in R8's order
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
