/* Stand-in for kotlin.ranges.IntRange under the renamed name app.ranges.IntRange2. */
package app.ranges;

public final class IntRange2 extends IntRange {
    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }
}
