/* Stand-in for kotlin.text.StringsKt (startsWith/replace/equals) under the renamed name app.strings.StringMatchers: hands on to kotlin-stdlib. */
package app.strings;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {}

    // startsWith(prefix, ignoreCase), arguments in R8's order
    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
