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

    /** proceed(request). Like Kotlin's, it declares no exception; an IOException still reaches OkHttp as is. */
    public i2.v_2 b(Object request) {
        try {
            return new i2.v_2(okHttp.proceed(i2.Requests.toOkHttp(request)));
        } catch (IOException e) {
            throw e_2.<RuntimeException>unchecked(e);
        }
    }

    public i2.v_2 proceed(Object request) {
        return b(request);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T unchecked(Throwable e) throws T {
        throw (T) e;
    }
}
