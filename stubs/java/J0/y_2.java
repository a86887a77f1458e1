/* Stand-in for media3 PlayerView's API 34 helper under R8's renamed name: e makes a SurfaceSyncGroup. */
package J0;

import android.window.SurfaceSyncGroup;

public final class y_2 {
    private y_2() {
    }

    public static SurfaceSyncGroup e() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
