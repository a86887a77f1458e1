/* Stand-in for media3's HandlerWrapper (SystemHandlerWrapper) under a readable alias: hands on to an android.os.Handler. */
package common;

import android.os.Handler;

public final class LooperHandler {
    public Handler handler;

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
