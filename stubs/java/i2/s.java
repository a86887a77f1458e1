/* Stand-in for OkHttpClient under R8's name i2.s (g dispatcher, h connection pool); every client name is a supertype, so an i2.s passes as any of them. */
package i2;

public final class s extends http.HttpClient {
    public final app.net.ClientHook g;
    public final ConnectionPool h;

    public s(r_2 builder) {
        super(builder);
        this.g = ioExecutor;
        this.h = connections;
    }
}
