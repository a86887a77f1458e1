/* Stand-in for kotlin.text.StringsKt (the CharSequence extensions) under R8's renamed name e2.g_2: hands on to kotlin-stdlib. */
package e2;

import java.util.List;
import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {}

    // contains(other, ignoreCase)
    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    // indexOf$default(char, startIndex): bit 2 of the mask leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int W(CharSequence text, char c, int startIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) startIndex = 0;
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    // isBlank
    public static boolean Z(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // split(delimiters)
    public static List f0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // split(delimiters)
    public static List g0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // take
    public static String k0(int n, String text) {
        return StringsKt.take(text, n);
    }

    // trim
    public static CharSequence l0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
