/* Stand-in under the renamed name app.util.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.util;

public final class RegexUtils {
    private RegexUtils() {}

    // The end of a toString, outlined by R8.
    public static String appendAndToString(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    // The start of a data class toString, outlined by R8.
    public static StringBuilder builderOf(String start, Object first, String second, Object third, String fourth) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int combineHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineInt(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode for a long part, outlined by R8: (acc + Long.hashCode(value)) * multiplier.
    public static int combineLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    // prefix + number + suffix, outlined by R8.
    public static String concat(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    // The end of a toString, outlined by R8.
    public static String concat(StringBuilder sb, Object first, Object second, Object third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    // Pattern.compile(pattern).matcher(input).find(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean containsMatch(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).containsMatchIn(input);
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashInt(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashString(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashString(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
