/* Stand-in for kotlin.text.StringsKt (startsWith/replace/equals) under the renamed name app.text.StringMatchers: hands on to kotlin-stdlib. */
package app.text;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {}

    // replace(oldValue, newValue, ignoreCase), arguments in R8's order
    public static String replaceText(String text, boolean ignoreCase, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    // startsWith(prefix, ignoreCase), arguments in R8's order
    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
