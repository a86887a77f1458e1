/* Stand-in for kotlin.Pair under a second renamed name K1.Pair: a K1.a_2 with readable part names. The readable Pair and Pair2 aliases extend it. */
package K1;

public class Pair extends a_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
