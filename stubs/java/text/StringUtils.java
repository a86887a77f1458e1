/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name text.StringUtils: hands on to kotlin-stdlib. */
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    // drop, arguments in R8's order
    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    // indexOf$default(char, startIndex): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = 0;
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    // take, arguments in R8's order
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
