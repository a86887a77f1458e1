/* Stand-in for media3's TtmlRegion under the readable alias web.session.SubtitleRegion: where a region's cues sit and how big their
   text is (read by JavaScriptSessionService's subtitle role). */
package web.session;

public final class SubtitleRegion {
    public final String id;
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    public SubtitleRegion(String id, float position, float line, int lineType, int lineAnchor, float width, float height,
            int textSizeType, float textSize, int verticalType) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
