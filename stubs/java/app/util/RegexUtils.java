/* Stand-in under the renamed name app.util.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package app.util;

public final class RegexUtils extends app.common.RegexUtils {
    public static String appendAndToString(StringBuilder sb, Object first, Object second) {
        return finish(sb, first, second);
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return hashString(value, acc, multiplier);
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int combineLong(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }

    public static String concat(int number, String prefix, String suffix) {
        return wrapNumber(number, prefix, suffix);
    }

    public static String concat(StringBuilder sb, Object first, Object second, Object third) {
        return finish(sb, first, second, third);
    }

    // Pattern.compile(pattern).matcher(input).find(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean containsMatch(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).containsMatchIn(input);
    }
}
