/* Stand-in for kotlin.ranges.IntRange under the renamed name ranges.ClosedIntRange (EMPTY is IntRange.EMPTY). */
package ranges;

public class ClosedIntRange extends app.ranges.IntRange {
    public static final ClosedIntRange EMPTY = new ClosedIntRange(1, 0, 1);

    public ClosedIntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
