/* Stand-in under the renamed name app.util.HashCodes for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package app.util;

public final class HashCodes extends app.common.RegexUtils {
    public static int mix(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }
}
