/* Stand-in for media3's HandlerWrapper under the readable alias app.dispatch2.HandlerQueue: hands on to an android.os.Handler. */
package app.dispatch2;

import android.os.Handler;

public final class HandlerQueue {
    public final Handler handler;

    public HandlerQueue(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
