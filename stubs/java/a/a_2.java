/* Stand-in for Guava math checks under R8's renamed name a.a_2 (j = Longs.compare, f = checkNonNegative). */
package a;

/** Guava's math checks: j compares longs, f checks a value is not negative. */
public final class a_2 {
    private a_2() {
    }

    public static int j(long a, long b) {
        return Long.compare(a, b);
    }

    public static long f(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
        return value;
    }
}
