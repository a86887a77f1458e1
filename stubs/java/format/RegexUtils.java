/* Stand-in under the renamed name format.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package format;

public final class RegexUtils extends app.common.RegexUtils {
    public static String appendToString(StringBuilder sb, Object first, Object second, Object third) {
        return finish(sb, first, second, third);
    }
}
