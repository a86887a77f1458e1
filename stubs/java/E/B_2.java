/* Stand-in for androidx.media3.common.MediaItem.LocalConfiguration under R8's renamed name: the uri and mime type the player opens. */
package E;

import android.net.Uri;
import java.util.List;

public final class B_2 {
    public final Uri uri;
    public final String mimeType;

    public B_2(Uri uri, String mimeType, Object drmConfiguration, List<?> streamKeys, y1.U_2 subtitleConfigurations,
            long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
