/* Stand-in for androidx.media3.common.ParserException's factories under a readable alias: malformed builds the error for a malformed container. */
package errors;

import java.io.IOException;

public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** createForMalformedContainer(message, cause). */
    public static IOException malformed(Throwable cause, String message) {
        return new IOException(message, cause);
    }
}
