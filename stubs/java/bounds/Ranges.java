/* Stand-in for kotlin.ranges.RangesKt.until under the renamed name bounds.Ranges. */
package bounds;

public final class Ranges {
    private Ranges() {}

    public static ranges.IntRange intRangeUntil(int from, int to) {
        if (to <= Integer.MIN_VALUE) return ranges.ClosedIntRange.EMPTY;
        return new ranges.ClosedIntRange(from, to - 1, 1);
    }
}
