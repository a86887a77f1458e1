/* Stand-in for OkHttp's ResponseBody under the code's name app.http.ResponseBody: wraps an okhttp3.ResponseBody; app.net.ResponseBody, i2.ResponseBody and i2.x_2 extend it, so one body passes under every name. */
package app.http;

import java.io.Closeable;
import java.io.InputStream;

public class ResponseBody implements Closeable {
    // The body OkHttp read.
    public final okhttp3.ResponseBody okHttp;

    public ResponseBody(okhttp3.ResponseBody okHttp) {
        this.okHttp = okHttp;
    }

    public final InputStream byteStream() {
        return okHttp.byteStream();
    }

    /** The length the server declared, or -1 when unknown. */
    public final long contentLength() {
        return okHttp.contentLength();
    }

    // R8's names: a byteStream, d contentLength, f contentType, i source.
    public final InputStream a() {
        return byteStream();
    }

    public final long d() {
        return contentLength();
    }

    public final i2.q_2 f() {
        okhttp3.MediaType type = okHttp.contentType();
        return type == null ? null : new http.HttpConstants(type.toString(), new String[0]);
    }

    public final v2.h_2 i() {
        return new v2.h_2(okHttp.source());
    }

    @Override
    public final void close() {
        okHttp.close();
    }
}
