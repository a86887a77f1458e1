/* Stand-in for OkHttpClient under the code's name http.HttpClient: built from HttpClientBuilder or TimeoutBuilder. */
package http;

public class HttpClient extends app.http.HttpClient {
    public HttpClient(TimeoutBuilder builder) {
        super(builder);
    }

    public final TimeoutBuilder newBuilder() {
        return new i2.r_2(this);
    }
}
