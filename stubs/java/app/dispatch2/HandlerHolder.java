/* Stand-in for media3's HandlerWrapper under the code's name app.dispatch2.HandlerHolder: the handler it posts on. */
package app.dispatch2;

import android.os.Handler;

public class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
