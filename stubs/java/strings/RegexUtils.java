/* Stand-in under the renamed name strings.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package strings;

public final class RegexUtils extends app.common.RegexUtils {
    public static int combine(Object value, int acc, int multiplier) {
        return hashString(value, acc, multiplier);
    }

    public static StringBuilder labeled(String start, Object first, String second, Object third, String fourth) {
        return builderOf(start, first, second, third, fourth);
    }
}
