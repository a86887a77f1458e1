/* Stand-in under the renamed name app.format.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package app.format;

public final class RegexUtils extends app.common.RegexUtils {
    public static String appendAndBuild(StringBuilder sb, Object first, Object second) {
        return finish(sb, first, second);
    }
}
