/* Stand-in under the renamed name util.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package util;

public final class RegexUtils extends app.common.RegexUtils {
    public static String appendAll(StringBuilder sb, Object first, Object second) {
        return finish(sb, first, second);
    }

    public static String appendEnd(StringBuilder sb, Object first, Object second) {
        return finish(sb, first, second);
    }

    public static int combineHash(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }
}
