/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name strings.StringUtils: hands on to kotlin-stdlib; app.text.StringUtils holds the members both names have. */
package strings;

import kotlin.text.StringsKt;

public final class StringUtils extends app.text.StringUtils {
    private StringUtils() {}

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
}
