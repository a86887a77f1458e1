/* Stand-in for an OMID partner holder under R8's renamed name e1.i_2: callers only construct it. */
package e1;

public final class i_2 {
    public i_2(int kind, boolean unused) {
    }
}
