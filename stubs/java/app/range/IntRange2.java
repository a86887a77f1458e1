/* Stand-in for kotlin.ranges.IntRange under the renamed name app.range.IntRange2. */
package app.range;

public final class IntRange2 extends app.ranges.IntRange {
    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }
}
