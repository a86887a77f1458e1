/* Stand-in under the renamed name app.text.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.text;

public final class RegexUtils {
    private RegexUtils() {}

    // Pattern.compile(pattern).matcher(input).matches(), outlined by R8 with the null-check message; hands on to kotlin-stdlib's Regex.
    public static boolean matches(String pattern, String expression, CharSequence input) {
        return new kotlin.text.Regex(pattern).matches(input);
    }
}
