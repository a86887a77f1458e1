/*
 * Builds one HTTP client with fixed settings, always adds UpdateUrlInterceptor, and adds a
 * DeviceInfoInterceptor only when a ClientDevice is given; close makes calls on the client's parts
 * and then shuts its executor down.
 */
package app.series;

import java.io.Closeable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import webview.support.BoundaryAdapter;

public final class ApiClient implements Closeable {
    public final i2.s client;

    public ApiClient(ClientDevice interceptor) {
        super();
        i2.r_2 builder = new i2.r_2();
        builder.c(new BoundaryAdapter(6));
        builder.d(q2.d_2.l(i2.t_2.HTTP_1_1));
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(10L);
        builder.e(20L);
        builder.a(5L, TimeUnit.MINUTES);
        builder.h = false;
        builder.i = false;
        // Rejects requests to any URL other than the allowed update host.
        builder.c.add(new UpdateUrlInterceptor());
        if (interceptor != null) {
            builder.d.add(new DeviceInfoInterceptor(interceptor));
        }
        client = new i2.s(builder);
    }

    @Override
    public final void close() {
        // The last step casts the client's executor to ThreadPoolExecutor and calls shutdown,
        // which lets queued tasks run but accepts no new ones.
        i2.s hc = client;
        hc.g.c();
        hc.h.d();
        ((ThreadPoolExecutor) hc.g.d()).shutdown();
    }
}
