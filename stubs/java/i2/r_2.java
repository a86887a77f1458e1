/* Stand-in for OkHttp's OkHttpClient.Builder under R8's name i2.r_2, with R8's member names; the settings go to okhttp3.OkHttpClient.Builder. */
package i2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class r_2 extends http.HttpClientBuilder {
    // Dispatcher; null keeps the one the builder started with.
    public app.net.ClientHook a;
    // Application interceptors (the same list as interceptors) and network interceptors.
    public final List c = interceptors;
    public final List d = new ArrayList();
    // Retry on connection failure and follow redirects.
    public boolean h;
    public boolean i;

    public r_2() {
        this.h = true;
        this.i = true;
    }

    /** client.newBuilder(): starts from the client's settings. */
    public r_2(net.HttpClient client) {
        super(client);
        this.h = retryOnFailure;
        this.i = followRedirects;
    }

    /** callTimeout. */
    public void a(long timeout, TimeUnit unit) {
        okHttp.callTimeout(timeout, unit);
    }

    /** connectTimeout in seconds. */
    public void b(long seconds) {
        setConnectTimeout(seconds);
    }

    /** dns. */
    public void c(j_2 dns) {
        setConnectionPool(dns);
    }

    /** protocols. */
    public void d(List protocols) {
        setProtocols(protocols);
    }

    /** readTimeout in seconds. */
    public void e(long seconds) {
        setReadTimeout(seconds);
    }

    @Override
    protected void apply(okhttp3.OkHttpClient.Builder settings) {
        super.apply(settings);
        for (Object each : d) {
            settings.addNetworkInterceptor(interceptor(each));
        }
        // Either name turning a flag off turns it off.
        settings.retryOnConnectionFailure(retryOnFailure && h);
        settings.followRedirects(followRedirects && i);
        if (a != null) {
            settings.dispatcher(a.okHttp);
        }
    }
}
