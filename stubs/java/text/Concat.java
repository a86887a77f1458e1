/* Stand-in under the renamed name text.Concat for R8's outlined string concatenation of a Kotlin string template (no library class). */
package text;

public final class Concat {
    private Concat() {}

    public static String pair(Object part1, Object part2) {
        return String.valueOf(part1) + String.valueOf(part2);
    }

    public static String wrap(Object part1, Object part2, Object part3) {
        return String.valueOf(part1) + String.valueOf(part2) + String.valueOf(part3);
    }
}
