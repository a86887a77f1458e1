/* Stand-in for OkHttp's Response under the code's name app.http.Response: wraps an okhttp3.Response; app.net.Response, i2.Response and i2.v_2 extend it, so one response passes under every name. */
package app.http;

import java.io.Closeable;

public class Response implements Closeable {
    // The response OkHttp produced; an interceptor's returned response goes back to OkHttp as this.
    public final okhttp3.Response okHttp;
    public final int code;
    public final i2.x_2 body;
    public final i2.m_2 headers;
    // R8's names for code and body.
    public final int j;
    public final i2.x_2 m;

    public Response(okhttp3.Response okHttp) {
        this.okHttp = okHttp;
        this.code = okHttp.code();
        okhttp3.ResponseBody raw = okHttp.body();
        this.body = raw == null ? null : new i2.x_2(raw);
        this.headers = new i2.m_2(okHttp.headers());
        this.j = code;
        this.m = body;
    }

    /** True for codes 200 to 299. */
    public final boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public final boolean d() {
        return isSuccessful();
    }

    @Override
    public final void close() {
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }

    @Override
    public String toString() {
        return okHttp.toString();
    }
}
