/* Stand-in for OkHttp's ConnectionPool as a client's h / connections field shows it (no caller names the type): hands on to okhttp3.ConnectionPool. */
package i2;

public final class ConnectionPool {
    public final okhttp3.ConnectionPool okHttp;

    public ConnectionPool(okhttp3.ConnectionPool okHttp) {
        this.okHttp = okHttp;
    }

    /** evictAll: closes every idle connection. */
    public void d() {
        okHttp.evictAll();
    }

    public void close() {
        d();
    }
}
