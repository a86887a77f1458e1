/* Stand-in for OkHttp's OkHttpClient.Builder under the code's name http.TimeoutBuilder: collects settings on an okhttp3.OkHttpClient.Builder; HttpClientBuilder and i2.r_2 extend it. */
package http;

import java.util.concurrent.TimeUnit;

public class TimeoutBuilder {
    // The settings OkHttp will run with.
    public final okhttp3.OkHttpClient.Builder okHttp;

    public TimeoutBuilder() {
        this.okHttp = new okhttp3.OkHttpClient.Builder();
    }

    /** A builder that starts from an existing client's settings, sharing its dispatcher and connection pool. */
    public TimeoutBuilder(net.HttpClient client) {
        this.okHttp = client.okHttp.newBuilder();
    }

    /** callTimeout: a limit on the whole call. */
    public final TimeoutBuilder timeout(long timeout, TimeUnit unit) {
        okHttp.callTimeout(timeout, unit);
        return this;
    }

    /** The OkHttp client these settings describe; building twice adds nothing twice. */
    public final okhttp3.OkHttpClient newOkHttpClient() {
        okhttp3.OkHttpClient.Builder settings = okHttp.build().newBuilder();
        apply(settings);
        return settings.build();
    }

    // Subclasses hand their own fields (interceptor lists, flags) to OkHttp here.
    protected void apply(okhttp3.OkHttpClient.Builder settings) {
    }

    /** An interceptor of the code (i2.p_2) or of OkHttp, as OkHttp runs it. */
    protected static okhttp3.Interceptor interceptor(Object interceptor) {
        if (interceptor instanceof okhttp3.Interceptor) {
            return (okhttp3.Interceptor) interceptor;
        }
        if (interceptor instanceof i2.p_2) {
            i2.p_2 own = (i2.p_2) interceptor;
            return chain -> own.a(new n2.e_2(chain)).okHttp;
        }
        throw new IllegalArgumentException("Not an interceptor: " + interceptor);
    }

    /** Protocols named by the code's enums (i2.t_2, HttpProtocol), as okhttp3.Protocol. */
    protected static java.util.List<okhttp3.Protocol> protocols(java.util.List protocols) {
        java.util.ArrayList<okhttp3.Protocol> result = new java.util.ArrayList<>();
        for (Object protocol : protocols) {
            result.add(okhttp3.Protocol.valueOf(((Enum) protocol).name()));
        }
        return result;
    }
}
