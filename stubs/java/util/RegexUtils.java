/* Stand-in under the renamed name util.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package util;

public final class RegexUtils {
    private RegexUtils() {}

    // The end of a toString, outlined by R8.
    public static String appendAll(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    // The end of a toString, outlined by R8.
    public static String appendEnd(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int combineHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashInt(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode for a long part, outlined by R8: (acc + Long.hashCode(value)) * multiplier.
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashString(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashString(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // Pattern.compile(pattern).matcher(input).matches(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean matches(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).matches(input);
    }
}
