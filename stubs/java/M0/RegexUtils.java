/* Stand-in under the renamed name M0.RegexUtils for R8's outlined hashCode and string-template helpers (no library class; small jobs done here). */
package M0;

public final class RegexUtils {
    private RegexUtils() {}

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int d(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int d(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
