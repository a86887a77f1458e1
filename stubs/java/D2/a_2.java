/* Stand-in for kotlin.NoWhenBranchMatchedException under R8's renamed name D2.a_2. */
package D2;

public final class a_2 extends RuntimeException {
    public a_2() {
        super();
    }
}
