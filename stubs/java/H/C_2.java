/* Stand-in for androidx.media3.common.util.HandlerWrapper under R8's renamed name: c posts a runnable. */
package H;

import android.os.Handler;

public final class C_2 {
    public final Handler handler;

    public C_2(Handler handler) {
        this.handler = handler;
    }

    /** post(runnable). */
    public boolean c(Runnable runnable) {
        return handler.post(runnable);
    }
}
