/* Stand-in for kotlin.Unit under R8's renamed name K1.g_2 (INSTANCE is a): the one value of the renamed Unit
   interfaces it implements, which kotlin.Unit doesn't. */
package K1;

public final class g_2 extends Unit {
    public static final g_2 a = new g_2();

    private g_2() {}

    // Same text as kotlin.Unit.
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
