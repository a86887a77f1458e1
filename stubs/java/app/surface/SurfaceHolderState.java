/* Stand-in for ExoPlayerImpl's owned video surface under a readable alias: the surface, its texture and the renderers using it. */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public final class SurfaceHolderState {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<app.playback.AppComponent> components = new ArrayList<>();
}
