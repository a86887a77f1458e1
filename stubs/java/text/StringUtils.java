/* Stand-in for kotlin.text.StringsKt (string extensions) under the renamed name text.StringUtils: hands on to kotlin-stdlib; app.text.StringUtils holds the members both names have. */
package text;

import kotlin.text.StringsKt;

public final class StringUtils extends app.text.StringUtils {
    private StringUtils() {}

    // drop, arguments in R8's order
    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
