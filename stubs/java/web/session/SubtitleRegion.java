/* Stand-in for media3's TtmlRegion under the code's name web.session.SubtitleRegion: a region's layout values. */
package web.session;

public class SubtitleRegion {
    public float position = -3.4028235E38F;
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float width = -3.4028235E38F;
    public float height = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38F;
    public int verticalType = Integer.MIN_VALUE;
}
