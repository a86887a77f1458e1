/* Stand-in for OkHttp's OkHttpClient.Builder under the code's name http.HttpClientBuilder: public interceptor list and flags, setters handed on to okhttp3.OkHttpClient.Builder. */
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClientBuilder extends TimeoutBuilder {
    // Application interceptors: okhttp3.Interceptor or the code's i2.p_2.
    public final List interceptors = new ArrayList();
    public boolean retryOnFailure;
    public boolean followRedirects;

    public HttpClientBuilder() {
        this.retryOnFailure = true;
        this.followRedirects = true;
    }

    public HttpClientBuilder(net.HttpClient client) {
        super(client);
        this.retryOnFailure = client.okHttp.retryOnConnectionFailure();
        this.followRedirects = client.okHttp.followRedirects();
    }

    /** Named for a connection pool, but callers pass the resolver (BoundaryAdapter kind 6, an i2.j_2): it sets the Dns. */
    public final HttpClientBuilder setConnectionPool(i2.j_2 dns) {
        okHttp.dns(dns::c);
        return this;
    }

    public final HttpClientBuilder setProtocols(List protocols) {
        okHttp.protocols(protocols(protocols));
        return this;
    }

    /** In seconds, the builder's default unit. */
    public final HttpClientBuilder setConnectTimeout(long seconds) {
        okHttp.connectTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    /** In seconds, the builder's default unit. */
    public final HttpClientBuilder setReadTimeout(long seconds) {
        okHttp.readTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    public final HttpClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
        okHttp.writeTimeout(timeout, unit);
        return this;
    }

    @Override
    protected void apply(okhttp3.OkHttpClient.Builder settings) {
        for (Object each : interceptors) {
            settings.addInterceptor(interceptor(each));
        }
        settings.retryOnConnectionFailure(retryOnFailure);
        settings.followRedirects(followRedirects);
    }
}
