/* Stand-in for OkHttp's HttpUrl under the code's name http.HttpUrl: same object as net.HttpUrl, which holds the okhttp3.HttpUrl. */
package http;

public class HttpUrl extends net.HttpUrl {
    public HttpUrl(okhttp3.HttpUrl okHttp) {
        super(okHttp);
    }
}
