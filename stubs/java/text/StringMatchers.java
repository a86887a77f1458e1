/* Stand-in for kotlin.text.StringsKt (startsWith/replace/equals) under the renamed name text.StringMatchers: hands on to kotlin-stdlib. */
package text;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {}

    // regionMatches(thisOffset, other, 0, other.length, ignoreCase): other appears in text at thisOffset
    public static boolean regionMatches(CharSequence text, int thisOffset, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, 0, other.length(), ignoreCase);
    }

    // replace(oldChar, newChar)
    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    // startsWith(prefix, ignoreCase), arguments in R8's order
    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
