/* Stand-in under the renamed name app.common.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). It holds each body once: the other RegexUtils, M0.a_2 and app.util.HashCodes extend it and add their own names in one line each. */
package app.common;

public class RegexUtils {
    protected RegexUtils() {}

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashString(Object value, int acc, int multiplier) {
        return hashInt(value == null ? 0 : value.hashCode(), acc, multiplier);
    }

    // The same step for a long part: Long.hashCode(value).
    public static int hashLong(int acc, int multiplier, long value) {
        return hashInt(Long.hashCode(value), acc, multiplier);
    }

    // The start of a data class toString, outlined by R8.
    public static StringBuilder builderOf(String start, Object first, String second, Object third, String fourth) {
        return new StringBuilder(start).append(first).append(second).append(third).append(fourth);
    }

    // The end of a toString, outlined by R8: appends the parts and returns the text.
    public static String finish(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    // Appends four more parts of a toString, outlined by R8.
    public static void appendAll(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        finish(sb, first, second, third, fourth);
    }

    // prefix + number + suffix, outlined by R8.
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    // Pattern.compile(pattern).matcher(input).matches(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean matches(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).matches(input);
    }

    // The names this package's callers use.
    public static StringBuilder buildPrefix(String start, Object first, String second, Object third, String fourth) {
        return builderOf(start, first, second, third, fourth);
    }

    public static int hashStep(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int hashWithInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int hashWithLong(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }

    public static int hashWithString(Object value, int acc, int multiplier) {
        return hashString(value, acc, multiplier);
    }
}
