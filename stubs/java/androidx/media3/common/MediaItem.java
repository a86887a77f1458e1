/* Stand-in for androidx.media3.common.MediaItem: an id and where the media is; the Builder builds the player's own item type. */
package androidx.media3.common;

import android.net.Uri;

public class MediaItem extends media.MediaItemInfo {
    protected MediaItem(String mediaId) {
        super(mediaId);
    }

    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private String mimeType;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            E.B_2 local = uri == null ? null
                    : new E.B_2(uri, mimeType, null, java.util.Collections.emptyList(), y1.U_2.k, -9223372036854775807L);
            // media3 gives an item without an id the id "".
            return new E.E_2(mediaId == null ? "" : mediaId, new E.y_2(new E.w_2()), local, new E.A_2(new E.z_2()),
                    E.H_2.B, E.C_2.a);
        }
    }
}
