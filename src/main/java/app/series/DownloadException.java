/*
 * IOException that carries a message; the one-argument form rejects null after calling super,
 * while the two-argument form skips that check.
 */
package app.series;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadException extends IOException {
    public DownloadException(java.lang.String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public DownloadException(java.lang.String message, int mask) {
        super(message);
    }
}
