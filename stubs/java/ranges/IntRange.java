/* Stand-in for kotlin.ranges.IntRange / IntProgression under the renamed name ranges.IntRange (readable part names). */
package ranges;

public class IntRange extends b2.c_2 {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        super(first, last, step);
        this.first = g;
        this.last = h;
        this.step = i;
    }
}
