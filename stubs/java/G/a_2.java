/* Stand-in for androidx.media3.common.text.Cue.Builder under R8's renamed names: e the line, f the line type, a() builds. */
package G;

public final class a_2 {
    public CharSequence text;
    public float e = -3.4028235E38f;
    public int f = Integer.MIN_VALUE;

    public b_2 a() {
        return new b_2(text, e, f);
    }
}
