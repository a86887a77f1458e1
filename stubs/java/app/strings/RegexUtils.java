/* Stand-in under the renamed name app.strings.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.strings;

public final class RegexUtils {
    private RegexUtils() {}

    // Appends four more parts of a toString, outlined by R8.
    public static void appendAll(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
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

    // The end of a data class toString, outlined by R8.
    public static String finishBuilder(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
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

    // The start of a data class toString, outlined by R8.
    public static StringBuilder startBuilder(String start, Object first, String second, Object third, String fourth) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
    }

    // prefix + number + suffix, outlined by R8.
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
