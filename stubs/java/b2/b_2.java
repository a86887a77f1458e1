/* Stand-in for kotlin.ranges.IntProgressionIterator under R8's renamed name b2.b_2 (hasNext is the field i). */
package b2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class b_2 implements Iterator<Integer> {
    private final int step;
    private final int finalElement;
    private int next;
    public boolean i;

    public b_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.i = step > 0 ? first <= last : first >= last;
        this.next = i ? first : last;
        setHasNext(i);
    }

    // Subclasses keep their own names for the same flag in step.
    protected void setHasNext(boolean hasNext) {
        this.i = hasNext;
    }

    @Override
    public boolean hasNext() {
        return i;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!i) throw new NoSuchElementException();
            setHasNext(false);
        } else {
            next += step;
        }
        return value;
    }
}
