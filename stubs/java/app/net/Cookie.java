/* Stand-in for OkHttp's Cookie under the code's name app.net.Cookie: the parsed cookie's values; http.Cookie extends it, so a parsed cookie passes under both names. */
package app.net;

public class Cookie {
    public final String name;
    public final String value;
    public final long expiresAt;

    public Cookie(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
    }

    @Override
    public String toString() {
        return name + '=' + value;
    }
}
