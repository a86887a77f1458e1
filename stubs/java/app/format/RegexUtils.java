/* Stand-in under the renamed name app.format.RegexUtils for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.format;

public final class RegexUtils {
    private RegexUtils() {}

    // The end of a toString, outlined by R8.
    public static String appendAndBuild(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
