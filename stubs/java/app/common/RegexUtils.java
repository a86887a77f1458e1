/* Stand-in under the renamed name app.common.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.common;

public final class RegexUtils {
    private RegexUtils() {}

    // The start of a data class toString, outlined by R8.
    public static StringBuilder buildPrefix(String start, Object first, String second, Object third, String fourth) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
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
    public static int hashStep(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashStep(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashString(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashString(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashWithInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashWithInt(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode for a long part, outlined by R8: (acc + Long.hashCode(value)) * multiplier.
    public static int hashWithLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int hashWithString(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashWithString(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // Pattern.compile(pattern).matcher(input).matches(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean matches(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).matches(input);
    }
}
