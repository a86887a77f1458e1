/* Stand-in for kotlin.text.StringsKt (String startsWith/replace) under R8's renamed name e2.o_2: hands on to kotlin-stdlib. */
package e2;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {}

    // replace(oldValue, newValue, ignoreCase), arguments in R8's order
    public static String N(String text, boolean ignoreCase, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    // startsWith(prefix, ignoreCase), arguments in R8's order
    public static boolean Q(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
