/* Stand-in under the renamed name adapters.FutureAdapters for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package adapters;

public final class FutureAdapters {
    private FutureAdapters() {}

    // prefix + number + suffix, outlined by R8.
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
