/* Stand-in for kotlin.Pair under the renamed name app.model.Pair2: a K1.Pair. */
package app.model;

public final class Pair2 extends K1.Pair {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}
