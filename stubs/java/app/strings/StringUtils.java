/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name app.strings.StringUtils: hands on to kotlin-stdlib. */
package app.strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    // contains(char)
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    // contains(other, ignoreCase)
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // take, arguments in R8's order
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
