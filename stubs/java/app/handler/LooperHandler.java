/* Stand-in for Play services' Handler subclass (a plain Handler on a given looper) under the readable alias app.handler.LooperHandler. */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind) {
        super(looper);
    }
}
