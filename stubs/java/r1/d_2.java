/* Stand-in for Play services' looper handler under R8's renamed name r1.d_2: a plain Handler. */
package r1;

import android.os.Handler;

public final class d_2 extends Handler {
}
