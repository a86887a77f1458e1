/* Stand-in for media3's WebvttCueInfo under R8's renamed names: a the cue, b its start and c its end (us). */
package F0;

public final class d_2 {
    public final G.b_2 a;
    public final long b;
    public final long c;

    public d_2(G.b_2 cue, long startTimeUs, long endTimeUs) {
        this.a = cue;
        this.b = startTimeUs;
        this.c = endTimeUs;
    }
}
