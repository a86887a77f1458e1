/* Stand-in for media3's OnRoutingChangedListener under R8's renamed name (audio routing changes need no action from a player that plays no sound). */
package N;

import android.media.AudioRouting;

public final class v_2 implements AudioRouting.OnRoutingChangedListener {
    public v_2(Object owner) {
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
    }
}
