/* Stand-in for Guava math and primitive helpers that R8 merged into a.a_2: f is MathPreconditions.checkNonNegative,
   j is Longs.compare. Guava is not on the class path, so the small jobs are done here. */
package a;

public final class a_2 {
    private a_2() {}

    // The value if it is >= 0; otherwise IllegalArgumentException naming it.
    public static long f(long value, String role) {
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
        return value;
    }

    // Negative, zero or positive as first is less than, equal to or greater than second.
    public static int j(long first, long second) {
        return Long.compare(first, second);
    }
}
