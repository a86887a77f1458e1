/* Stand-in for OkHttp's Request.Builder under the code's name request.RequestBuilder (AdConfigLoader): hands on to okhttp3.Request.Builder; the request it builds is okhttp3's, which every Call name takes. */
package request;

public final class RequestBuilder {
    private final okhttp3.Request.Builder okHttp = new okhttp3.Request.Builder();

    public RequestBuilder url(String url) {
        okHttp.url(url);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        okHttp.header(name, value);
        return this;
    }

    public okhttp3.Request build() {
        return okHttp.build();
    }
}
