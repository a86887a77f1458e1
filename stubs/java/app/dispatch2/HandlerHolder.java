/* Stand-in for media3's HandlerWrapper as the background state handler names it, under the readable alias app.dispatch2.HandlerHolder:
   the handler of the thread a DispatchQueue works on. */
package app.dispatch2;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
}
