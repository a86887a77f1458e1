/* Stand-in under the renamed name app.util.HashCodes for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.util;

public final class HashCodes {
    private HashCodes() {}

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int mix(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int mix(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
