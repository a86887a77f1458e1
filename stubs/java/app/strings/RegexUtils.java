/* Stand-in under the renamed name app.strings.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package app.strings;

public final class RegexUtils extends app.common.RegexUtils {
    public static String finishBuilder(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return finish(sb, first, second, third, fourth);
    }

    public static StringBuilder startBuilder(String start, Object first, String second, Object third, String fourth) {
        return builderOf(start, first, second, third, fourth);
    }
}
