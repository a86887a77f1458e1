/*
 * Static wrappers around three platform calls: creating a named SurfaceSyncGroup, giving an
 * AudioTrack.Builder a Context, and setting a SurfaceView's surface lifecycle.
 */
package app.player;

import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class SurfaceSyncHelper {
    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
    
    public static void setAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void configureSurfaceLifecycle(SurfaceView surfaceView) {
        // 2: the surface follows the view's attachment.
        surfaceView.setSurfaceLifecycle(2);
    }
}
