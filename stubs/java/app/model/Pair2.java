/* Stand-in for kotlin.Pair under the renamed name app.model.Pair2: a K1.a_2 with readable part names. */
package app.model;

public final class Pair2 extends K1.a_2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
