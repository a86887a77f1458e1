/* Stand-in for OkHttp's RealInterceptorChain under R8's name n2.e_2: e / request is the request in the code's own type (app.ui.ClientSettings, see i2.Requests), b / proceed hand a request on down the real okhttp3 chain. */
package n2;

import java.io.IOException;

public final class e_2 {
    public final okhttp3.Interceptor.Chain okHttp;
    public final Object e;
    public final Object request;

    public e_2(okhttp3.Interceptor.Chain okHttp) {
        this.okHttp = okHttp;
        this.e = i2.Requests.fromOkHttp(okHttp.request());
        this.request = e;
    }

    /** proceed(request). */
    public i2.v_2 b(Object request) throws IOException {
        return new i2.v_2(okHttp.proceed(i2.Requests.toOkHttp(request)));
    }

    public i2.v_2 proceed(Object request) throws IOException {
        return b(request);
    }
}
