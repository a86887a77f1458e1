/* Stand-in for androidx.media3.exoplayer.drm.DrmSession.DrmSessionException under R8's renamed name. */
package O;

import java.io.IOException;

public final class c_2 extends IOException {
}
