/* Stand-in for Okio's BufferedSource as OkHttp's header reader uses it (readUtf8LineStrict) under a renamed name:
   hands on to okio. */
package app.reader;

import java.io.EOFException;
import java.io.IOException;
import okio.BufferedSource;

public final class LineReader {
    private BufferedSource source;

    // One UTF-8 line without its "\n" or "\r\n"; EOFException if no line end comes within limit bytes or
    // the source ends first.
    public String readLine(long limit) throws EOFException {
        try {
            return source.readUtf8LineStrict(limit);
        } catch (IOException e) {
            // Other read failures pass through as they are, undeclared, as Kotlin code throws them.
            throw LineReader.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
