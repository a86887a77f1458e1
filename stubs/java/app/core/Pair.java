/* Stand-in for kotlin.Pair under the renamed name app.core.Pair: a K1.Pair. */
package app.core;

public final class Pair extends K1.Pair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
