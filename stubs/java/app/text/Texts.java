/* Stand-in under the renamed name app.text.Texts for R8's outlined string concatenation of a Kotlin string template (no library class). */
package app.text;

public final class Texts {
    private Texts() {}

    public static String concat(Object part1, Object part2) {
        return String.valueOf(part1) + String.valueOf(part2);
    }
}
