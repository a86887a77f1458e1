/* Stand-in for kotlin.text.StringsKt (toIntOrNull/toLongOrNull) under the renamed name app.text.NumberParsing: hands on to kotlin-stdlib. */
package app.text;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {}

    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
