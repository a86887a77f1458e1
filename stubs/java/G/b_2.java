/* Stand-in for androidx.media3.common.text.Cue under R8's renamed names: e the line, a() buildUpon. */
package G;

public final class b_2 {
    public final CharSequence text;
    public final float e;
    public final int f;

    public b_2(CharSequence text, float line, int lineType) {
        this.text = text;
        this.e = line;
        this.f = lineType;
    }

    public a_2 a() {
        a_2 builder = new a_2();
        builder.text = text;
        builder.e = e;
        builder.f = f;
        return builder;
    }
}
