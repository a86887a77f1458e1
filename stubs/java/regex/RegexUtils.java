/* Stand-in under the renamed name regex.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package regex;

public final class RegexUtils extends app.common.RegexUtils {
    public static String formatCount(int number, String prefix, String suffix) {
        return wrapNumber(number, prefix, suffix);
    }
}
