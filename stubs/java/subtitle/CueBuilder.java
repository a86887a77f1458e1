/* Stand-in for androidx.media3.common.text.Cue.Builder under a readable alias, as the subtitle styling code edits it. */
package subtitle;

public final class CueBuilder {
    public CharSequence text;
    /** Text laid out from text earlier, dropped when the text is replaced. */
    public Object cachedText;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
}
