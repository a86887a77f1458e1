/* Stand-in for kotlin.Pair under the renamed name lang.Pair2: a K1.Pair. */
package lang;

public final class Pair2 extends K1.Pair {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}
