/* Stand-in for kotlin.io.CloseableKt under R8's renamed name m1.a_2 (closeFinally is c): hands on to kotlin-stdlib. */
package m1;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class a_2 {
    private a_2() {}

    // closeFinally
    public static void c(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
