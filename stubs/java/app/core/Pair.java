/* Stand-in for kotlin.Pair under the renamed name app.core.Pair: a K1.a_2 with readable part names. */
package app.core;

public final class Pair extends K1.a_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
