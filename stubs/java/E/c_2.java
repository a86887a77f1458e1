/* Stand-in for a media3 API 34 helper under R8's renamed name: g makes a SurfaceControl transaction. */
package E;

import android.view.SurfaceControl;

public final class c_2 {
    private c_2() {
    }

    public static SurfaceControl.Transaction g() {
        return new SurfaceControl.Transaction();
    }
}
