/* Stand-in for kotlin.ranges.RangesKt.until under the renamed name bounds.RangeUtils. */
package bounds;

public final class RangeUtils {
    private RangeUtils() {}

    public static ranges.IntRange intRangeUntil(int from, int to) {
        if (to <= Integer.MIN_VALUE) return ranges.ClosedIntRange.EMPTY;
        return new ranges.ClosedIntRange(from, to - 1, 1);
    }
}
