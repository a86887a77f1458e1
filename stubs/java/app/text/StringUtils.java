/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name app.text.StringUtils: hands on to kotlin-stdlib. One member is media3's Util.toUpperInvariant, a small job done here.
   text.StringUtils, strings.StringUtils and app.strings.StringUtils extend it. */
package app.text;

import java.util.Locale;
import kotlin.text.StringsKt;

public class StringUtils {
    protected StringUtils() {}

    // indexOf$default(char, startIndex): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int indexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = 0;
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    // indexOf$default(string, startIndex, ignoreCase): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = 0;
        if ((defaultsMask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    // indexOf$default(char, startIndex): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaultsMask) {
        return indexOf(text, c, startIndex, defaultsMask);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // isNullOrEmpty: null counts as empty
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    // substringAfterLast(delimiter): the whole text when the delimiter is missing
    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    // take, arguments in R8's order
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    // Upper case in the invariant locale, as country codes are compared (null stays null).
    public static String toCountryCode(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    // removeSuffix
    public static String trimSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    // take, arguments in R8's order
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
