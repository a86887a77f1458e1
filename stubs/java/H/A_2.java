/* Stand-in for androidx.media3.common.util.Clock under R8's renamed name: a makes a handler on a looper. */
package H;

import android.os.Handler;
import android.os.Looper;

public final class A_2 {
    /** createHandler(looper, callback). */
    public C_2 a(Looper looper, Handler.Callback callback) {
        return new C_2(new Handler(looper, callback));
    }
}
