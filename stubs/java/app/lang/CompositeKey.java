/* Stand-in for kotlin.Triple under the renamed name app.lang.CompositeKey: a K1.e_2, as the code reads these keys back. */
package app.lang;

public final class CompositeKey extends K1.e_2 {
    public CompositeKey(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
