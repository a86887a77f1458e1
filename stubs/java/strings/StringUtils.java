/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name strings.StringUtils: hands on to kotlin-stdlib. */
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    // indexOf$default(string, startIndex, ignoreCase): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = 0;
        if ((defaultsMask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // isNullOrEmpty: null counts as empty
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    // lastIndexOf$default(char, startIndex): bit 2 of the mask leaves startIndex at the last index, bit 4 ignoreCase at false.
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = StringsKt.getLastIndex(text);
        return StringsKt.lastIndexOf(text, c, startIndex, false);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    // replace(oldValue, newValue)
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    // substringBefore(delimiter): the whole text when the delimiter is missing
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    // take, arguments in R8's order
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
