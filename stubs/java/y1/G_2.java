/* Stand-in for Guava's ImmutableList under R8's renamed name (as media3 uses it): an unmodifiable list over a copied array. */
package y1;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

public abstract class G_2 extends AbstractList<Object> {
    /** The empty iterator (ImmutableList's EMPTY_ITR). */
    public static final E_2 h = new E_2(java.util.Collections.emptyList(), 0);

    /** copyOf(collection). */
    public static G_2 j(Collection<?> elements) {
        if (elements instanceof G_2) {
            return (G_2) elements;
        }
        return new U_2(elements.toArray());
    }

    /** copyOf(array). */
    public static G_2 k(Object[] elements) {
        return new U_2(Arrays.copyOf(elements, elements.length, Object[].class));
    }

    /** of(element). */
    public static U_2 n(Object element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        return new U_2(new Object[]{element});
    }
}
