/* Stand-in for Kotlin's kotlin.io.CloseableKt under a renamed name: hands on to kotlin-stdlib. */
package io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
