/* Stand-in for OkHttpClient under the code's name net.HttpClient: holds the okhttp3.OkHttpClient that every call runs on; the other client names extend it, so one client passes under all of them. */
package net;

public class HttpClient {
    public final okhttp3.OkHttpClient okHttp;

    public HttpClient(http.TimeoutBuilder builder) {
        this.okHttp = builder.newOkHttpClient();
    }
}
