/* Stand-in for media3's TtmlStyle under a name R8's renamer gave it: add chains another style's set values onto this one. */
package web.session;

public final class SessionGroup {
    public Integer fontColor;
    public Integer backgroundColor;
    public String fontFamily;
    public Float fontSize;

    /** chain(other): values this style lacks are taken from other. */
    public SessionGroup add(SessionGroup other) {
        if (other != null) {
            if (fontColor == null) {
                fontColor = other.fontColor;
            }
            if (backgroundColor == null) {
                backgroundColor = other.backgroundColor;
            }
            if (fontFamily == null) {
                fontFamily = other.fontFamily;
            }
            if (fontSize == null) {
                fontSize = other.fontSize;
            }
        }
        return this;
    }
}
