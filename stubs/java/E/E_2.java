/* Stand-in for androidx.media3.common.MediaItem under R8's renamed name: a is the media id; the player reads the uri and mime type of its local configuration. */
package E;

public final class E_2 extends androidx.media3.common.MediaItem {
    public final String a;
    public final B_2 localConfiguration;

    public E_2(String mediaId, y_2 clipping, B_2 localConfiguration, A_2 live, H_2 metadata, C_2 requestMetadata) {
        super(mediaId);
        this.a = mediaId;
        this.localConfiguration = localConfiguration;
    }
}
