/* Stand-in for DefaultTrackSelector's spatializer listener under R8's renamed name (the plain player selects no tracks again on spatializer changes). */
package U;

import android.media.Spatializer;

public final class k_2 implements Spatializer.OnSpatializerStateChangedListener {
    public k_2(p_2 owner) {
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
