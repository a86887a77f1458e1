/* Stand-in for kotlin.ranges.IntProgression under R8's renamed name b2.a_2 (first is g, last is h, step is i): the base of every
   int range here, so a range from any of the renamed names fits wherever the code expects another. Hands on to kotlin-stdlib's
   IntProgression (an IntRange for step 1). */
package b2;

import java.util.Iterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class a_2 implements Iterable<Integer> {
    public final int g;
    public final int h;
    public final int i;
    private final IntProgression progression;

    public a_2(int first, int last, int step) {
        progression = step == 1 ? new IntRange(first, last) : IntProgression.Companion.fromClosedRange(first, last, step);
        this.g = progression.getFirst();
        this.h = progression.getLast();
        this.i = progression.getStep();
    }

    // Every range here iterates with the one iterator class that all the renamed iterator types are.
    @Override
    public Iterator<Integer> iterator() {
        return new app.ranges.IntRangeIterator(g, h, i);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && progression.equals(((a_2) other).progression);
    }

    @Override
    public int hashCode() {
        return progression.hashCode();
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
