/* Stand-in for androidx.webkit's feature set holder under R8's renamed name U0.n_2. */
package U0;

public final class n_2 {
    public static final b_2 a = new b_2();

    private n_2() {
    }
}
