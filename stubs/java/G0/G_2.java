/* Stand-in for an R8-merged class under the name G0.G_2: kind 6 is OkHttp's RequestBody over a byte array (an okhttp3.RequestBody, so OkHttp writes it), kind 7 a parsed HTTP status line, and j the raw descriptor bytes the caption parser reads. */
package G0;

import java.io.IOException;

public final class G_2 extends http.StatusLine {
    // Body bytes (kind 6) or descriptor bytes.
    public Object j;
    public final i2.q_2 mediaType;
    public final int length;
    public final i2.t_2 protocol;
    public final int code;
    public final String message;

    /** Kind 6: a request body of the first length bytes of bytes. */
    public G_2(i2.q_2 mediaType, int length, byte[] bytes, int kind) {
        this.mediaType = mediaType;
        this.length = length;
        this.j = bytes;
        this.protocol = null;
        this.code = 0;
        this.message = null;
    }

    /** Kind 7: a status line such as "HTTP/1.1 200 OK". */
    public G_2(i2.t_2 protocol, int code, String message, int kind) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
        this.mediaType = null;
        this.length = 0;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return mediaType == null ? null : mediaType.okHttp();
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        if (length > 0) {
            sink.write((byte[]) j, 0, length);
        }
    }

    @Override
    public String toString() {
        if (protocol == null) {
            return super.toString();
        }
        return (protocol == i2.t_2.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1") + ' ' + code + ' ' + message;
    }
}
