/* Stand-in for kotlin.ranges.IntRange under R8's renamed name b2.c_2. */
package b2;

public class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }
}
