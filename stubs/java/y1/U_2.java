/* Stand-in for Guava's RegularImmutableList under R8's renamed name: j is the size, k the empty list. */
package y1;

public final class U_2 extends G_2 {
    public static final U_2 k = new U_2(new Object[0]);

    private final Object[] elements;
    public final int j;

    U_2(Object[] elements) {
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException("ImmutableList does not hold nulls");
            }
        }
        this.elements = elements;
        this.j = elements.length;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return j;
    }
}
