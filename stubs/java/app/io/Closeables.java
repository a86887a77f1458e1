/* Stand-in for kotlin.io.CloseableKt under the renamed name app.io.Closeables: hands on to kotlin-stdlib. */
package app.io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
