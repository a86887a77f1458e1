/* Stand-in for androidx.media3.common.Format under a readable alias: the fields the playback reports read. */
package media;

public final class Format {
    public final String mimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float frameRate;

    public Format(String mimeType, String codecs, int width, int height, float frameRate) {
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
