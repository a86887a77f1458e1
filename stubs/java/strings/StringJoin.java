/* Stand-in under the renamed name strings.StringJoin for R8's outlined string concatenation of a Kotlin string template (no library class). */
package strings;

public final class StringJoin {
    private StringJoin() {}

    public static String concat(Object part1, Object part2, Object part3) {
        return String.valueOf(part1) + String.valueOf(part2) + String.valueOf(part3);
    }
}
