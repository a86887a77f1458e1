/* Stand-in under the renamed name M0.a_2 for R8's outlined hashCode and string-template helpers (no library class; small jobs done here). */
package M0;

public final class a_2 {
    private a_2() {}

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int a(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int a(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode, outlined by R8: (acc + value's hash) * multiplier.
    public static int d(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int d(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // One step of a data class hashCode for a long part, outlined by R8: (acc + Long.hashCode(value)) * multiplier.
    public static int c(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    // prefix + number + suffix, outlined by R8.
    public static String e(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
