/* Stand-in for a media3 API 34 helper under R8's renamed name: u applies a transaction on the next draw. */
package H;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class q_2 {
    private q_2() {
    }

    public static void u(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
