/* Stand-in for kotlin.text.StringsKt number parsing under R8's renamed name e2.n_2: hands on to kotlin-stdlib. */
package e2;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    // toIntOrNull
    public static Integer J(String text) {
        return StringsKt.toIntOrNull(text);
    }

    // toLongOrNull
    public static Long K(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
