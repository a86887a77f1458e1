/* Stand-in for kotlin.ranges.IntProgressionIterator under the renamed name app.ranges.IntRangeIterator (hasNext is a field,
   also read as hasMore). It is the iterator every range here returns, so casts to any of the renamed iterator types hold. */
package app.ranges;

public final class IntRangeIterator extends ranges.IntRangeIterator {
    public boolean hasMore;

    public IntRangeIterator(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    protected void setHasNext(boolean hasNext) {
        super.setHasNext(hasNext);
        this.hasMore = hasNext;
    }
}
