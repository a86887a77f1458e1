/* Stand-in for Guava's ImmutableList.Builder under R8's renamed name: c adds, f builds. */
package y1;

import java.util.ArrayList;

public final class D_2 {
    private final ArrayList<Object> elements;

    public D_2(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    public D_2 c(Object element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        elements.add(element);
        return this;
    }

    public U_2 f() {
        return elements.isEmpty() ? U_2.k : new U_2(elements.toArray());
    }
}
