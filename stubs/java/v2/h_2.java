/* Stand-in for Okio's BufferedSource under R8's name v2.h_2: hands on to an okio.BufferedSource. */
package v2;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public final class h_2 implements Closeable {
    public final okio.BufferedSource source;

    public h_2(okio.BufferedSource source) {
        this.source = source;
    }

    /** readString(charset): the rest of the source. */
    public String s(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
