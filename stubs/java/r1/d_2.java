/* Stand-in for Play services' looper handler under R8's renamed name r1.d_2: a plain Handler. */
package r1;

import android.os.Handler;
import android.os.Looper;

public final class d_2 extends Handler {
    public d_2(Looper looper) {
        super(looper);
    }
}
