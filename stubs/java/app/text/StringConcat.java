/* Stand-in under the renamed name app.text.StringConcat for R8's outlined string concatenation of a Kotlin string template (no library class). */
package app.text;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(Object part1, Object part2) {
        return String.valueOf(part1) + String.valueOf(part2);
    }

    public static String concat3(Object part1, Object part2, Object part3) {
        return String.valueOf(part1) + String.valueOf(part2) + String.valueOf(part3);
    }
}
