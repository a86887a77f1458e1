/* Stand-in for OkHttpClient under the code's name app.http.HttpClient (same client as net.HttpClient). */
package app.http;

public class HttpClient extends app.net.HttpClient {
    public HttpClient(http.TimeoutBuilder builder) {
        super(builder);
    }
}
