/* Stand-in for androidx.media3.exoplayer.drm.DrmSession.DrmSessionException under R8's renamed name. */
package O;

import java.io.IOException;

public final class c_2 extends IOException {
    public final int errorCode;

    public c_2(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
