/*
 * Network interceptor that forwards a request only when its URL has one fixed scheme, host and
 * port and both url.b and url.c are empty; every other request fails with an IOException.
 */
package app.series;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ClientSettings;
import i2.HttpUrl;
import i2.Response;
import i2.p_2;
import n2.e_2;

public final class UpdateUrlInterceptor implements p_2 {
    @Override
    public final Response a(e_2 chain) {
        try {
            java.io.IOException asserted;
            ClientSettings request = (ClientSettings) chain.e;
            HttpUrl url = (HttpUrl) request.url;
            // Only https on port 443 to the update host, without user info, is let through.
            if (!Intrinsics.areEqual(url.a, "https") || !Intrinsics.areEqual(url.d, "updates.app.example") || url.e != 443) {
            } else {
                // Each empty branch falls through to the throw below, so any failed check ends in
                // the same exception.
                if (url.b.length() > 0) {
                } else {
                    if (url.c.length() > 0) {
                    } else {
                        return chain.b(request);
                    }
                }
            }
            asserted = new IOException("更新下载地址不受支持");
            throw asserted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked IOException passes through a method
        // that declares none.
        throw (T) thrown;
    }
}
