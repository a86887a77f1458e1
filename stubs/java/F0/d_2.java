/* Stand-in for media3's WebvttCueInfo under R8's renamed names: a the cue, b its start and c its end (us). */
package F0;

public final class d_2 {
    public G.b_2 a;
    public long b;
    public long c;
}
