/* Stand-in for androidx.media3.common.MediaItem under a readable alias: the analytics code reads only its id. */
package media;

public class MediaItemInfo {
    public final String mediaId;

    public MediaItemInfo(String mediaId) {
        this.mediaId = mediaId;
    }
}
