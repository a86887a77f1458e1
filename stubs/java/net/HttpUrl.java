/* Stand-in for OkHttp's HttpUrl under the code's name net.HttpUrl: wraps an okhttp3.HttpUrl; the readable and renamed aliases extend it. */
package net;

public class HttpUrl {
    // The parsed url that OkHttp works with.
    public final okhttp3.HttpUrl okHttp;
    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    public final int port;
    public final boolean isHttps;
    // Only a url that parsed is ever built, so every instance is valid.
    public final boolean valid;

    public HttpUrl(okhttp3.HttpUrl okHttp) {
        this.okHttp = okHttp;
        this.scheme = okHttp.scheme();
        this.username = okHttp.encodedUsername();
        this.password = okHttp.encodedPassword();
        this.host = okHttp.host();
        this.port = okHttp.port();
        this.isHttps = okHttp.isHttps();
        this.valid = true;
    }

    public final String encodedPath() {
        return okHttp.encodedPath();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).okHttp.equals(okHttp);
    }

    @Override
    public int hashCode() {
        return okHttp.hashCode();
    }

    @Override
    public String toString() {
        return okHttp.toString();
    }
}
