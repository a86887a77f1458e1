/* Stand-in for OkHttp's HttpUrl.Builder under the code's name net.CookieBuilder: parsing and resolving hand on to okhttp3.HttpUrl. */
package net;

public class CookieBuilder {
    private okhttp3.HttpUrl parsed;

    /** Parses input, resolved against base when one is given; a malformed url throws IllegalArgumentException. */
    public CookieBuilder parse(HttpUrl base, String input) {
        okhttp3.HttpUrl url = base == null ? okhttp3.HttpUrl.get(input) : base.okHttp.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        parsed = url;
        return this;
    }

    public i2.HttpUrl build() {
        if (parsed == null) {
            throw new IllegalStateException("scheme == null");
        }
        return new i2.HttpUrl(parsed);
    }
}
