/* Stand-in for kotlin.ranges.RangesKt.until under the renamed name app.progression.RangeUtils. */
package app.progression;

public final class RangeUtils {
    private RangeUtils() {}

    public static app.ranges.IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) return ranges.ClosedIntRange.EMPTY;
        return new ranges.ClosedIntRange(from, to - 1, 1);
    }
}
