/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name app.strings.StringUtils: hands on to kotlin-stdlib; app.text.StringUtils holds the members both names have. */
package app.strings;

import kotlin.text.StringsKt;

public final class StringUtils extends app.text.StringUtils {
    private StringUtils() {}

    // contains(char)
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    // contains(other, ignoreCase)
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
