/* Stand-in for R8's renamed growable int array (values used up to size), as jsoup's parser keeps line offsets. */
package collect;

public final class IntStack {
    public static final int[] EMPTY = new int[0];

    public int[] values = EMPTY;
    public int size;
}
