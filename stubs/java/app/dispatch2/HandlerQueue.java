/* Stand-in for media3's HandlerWrapper under the code's name app.dispatch2.HandlerQueue. */
package app.dispatch2;

import android.os.Handler;

public class HandlerQueue {
    public Handler handler;

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
