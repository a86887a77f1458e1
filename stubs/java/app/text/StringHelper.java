/* Stand-in under the renamed name app.text.StringHelper for R8's outlined string concatenation of a Kotlin string template (no library class). */
package app.text;

public final class StringHelper {
    private StringHelper() {}

    public static String concat(Object part1, Object part2) {
        return String.valueOf(part1) + String.valueOf(part2);
    }
}
