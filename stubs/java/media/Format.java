/* Stand-in for androidx.media3.common.Format under a readable alias: the fields the playback reports read. */
package media;

public final class Format {
    public String mimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1f;
}
