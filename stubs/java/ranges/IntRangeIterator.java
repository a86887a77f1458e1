/* Stand-in for kotlin.ranges.IntProgressionIterator under the renamed name ranges.IntRangeIterator (hasNext is a field). */
package ranges;

public class IntRangeIterator extends b2.b_2 {
    public boolean hasNext;

    public IntRangeIterator(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    protected void setHasNext(boolean hasNext) {
        super.setHasNext(hasNext);
        this.hasNext = hasNext;
    }
}
