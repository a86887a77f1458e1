/* Stand-in under the renamed name strings.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package strings;

public final class RegexUtils {
    private RegexUtils() {}

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int combine(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // The end of a toString, outlined by R8.
    public static String finish(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    // The start of a data class toString, outlined by R8.
    public static StringBuilder labeled(String start, Object first, String second, Object third, String fourth) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb;
    }
}
