/* Stand-in for OkHttp's HttpUrl under R8's package i2, with R8's field names: the class every url builder makes, so one url passes as net.HttpUrl, http.HttpUrl and i2.HttpUrl. */
package i2;

public final class HttpUrl extends http.HttpUrl {
    // R8's names for scheme, username, password, host and port.
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final int e;

    public HttpUrl(okhttp3.HttpUrl okHttp) {
        super(okHttp);
        this.a = scheme;
        this.b = username;
        this.c = password;
        this.d = host;
        this.e = port;
    }
}
