/* Stand-in for androidx.webkit's feature set under R8's renamed name U0.b_2: callers only hold it. */
package U0;

public final class b_2 {
}
