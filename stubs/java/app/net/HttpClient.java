/* Stand-in for OkHttpClient under the code's name app.net.HttpClient: its dispatcher (ioExecutor) and connection pool (connections). */
package app.net;

public class HttpClient extends net.HttpClient {
    public final ClientHook ioExecutor;
    public final i2.ConnectionPool connections;

    public HttpClient(http.TimeoutBuilder builder) {
        super(builder);
        this.ioExecutor = new ClientHook(okHttp.dispatcher());
        this.connections = new i2.ConnectionPool(okHttp.connectionPool());
    }
}
