/* Stand-in for kotlin.text.StringsKt (startsWith/replace/equals) under the renamed name strings.StringMatchers: hands on to kotlin-stdlib. */
package strings;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {}

    // equals(other, ignoreCase = false), null-safe
    public static boolean isEqual(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    // startsWith(prefix, ignoreCase), arguments in R8's order
    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
