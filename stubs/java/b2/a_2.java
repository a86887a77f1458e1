/* Stand-in for kotlin.ranges.IntProgression under R8's renamed name b2.a_2 (first is g, last is h, step is i): the base of every
   int range here, so a range from any of the renamed names fits wherever the code expects another. */
package b2;

import java.util.Iterator;
import kotlin.ranges.IntProgression;

public class a_2 implements Iterable<Integer> {
    public final int g;
    public final int h;
    public final int i;

    public a_2(int first, int last, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        if (step == Integer.MIN_VALUE) throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        this.g = first;
        // The last element actually reached with this step, as kotlin-stdlib works it out.
        this.h = IntProgression.Companion.fromClosedRange(first, last, step).getLast();
        this.i = step;
    }

    public boolean isEmpty() {
        return i > 0 ? g > h : g < h;
    }

    // Every range here iterates with the one iterator class that all the renamed iterator types are.
    @Override
    public Iterator<Integer> iterator() {
        return new app.ranges.IntRangeIterator(g, h, i);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) return false;
        a_2 range = (a_2) other;
        return isEmpty() && range.isEmpty() || g == range.g && h == range.h && i == range.i;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * g + h) + i;
    }

    // Same text as kotlin-stdlib's IntRange and IntProgression.
    @Override
    public String toString() {
        if (i == 1) return g + ".." + h;
        return i > 0 ? g + ".." + h + " step " + i : g + " downTo " + h + " step " + -i;
    }
}
