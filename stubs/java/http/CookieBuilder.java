/* Stand-in for OkHttp's HttpUrl.Builder under the code's name http.CookieBuilder (parseUrl is the same parse). */
package http;

public final class CookieBuilder extends net.CookieBuilder {
    public CookieBuilder parseUrl(net.HttpUrl base, String input) {
        parse(base, input);
        return this;
    }
}
