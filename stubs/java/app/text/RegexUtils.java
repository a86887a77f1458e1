/* Stand-in under the renamed name app.text.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package app.text;

public final class RegexUtils extends app.common.RegexUtils {
}
