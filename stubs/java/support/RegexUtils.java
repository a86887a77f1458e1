/* Stand-in under the renamed name support.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class): app.common.RegexUtils does the work. */
package support;

public final class RegexUtils extends app.common.RegexUtils {
}
