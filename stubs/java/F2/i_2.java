/* Stand-in for jsoup's StringUtil under R8's renamed name: the cached runs of 0 to 20 spaces used for indenting. */
package F2;

public final class i_2 {
    private i_2() {}

    public static final String[] a = new String[21];

    static {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            a[i] = spaces.toString();
            spaces.append(' ');
        }
    }
}
