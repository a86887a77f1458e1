/* Stand-in for kotlin.ranges.IntRange under the renamed name app.ranges.IntRange. */
package app.ranges;

public class IntRange extends ranges.IntRange {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
