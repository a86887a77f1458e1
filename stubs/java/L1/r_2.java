/* Stand-in for kotlin.collections.EmptyList under R8's renamed name L1.r_2 (INSTANCE is g_3): an app.collections.EmptyList. */
package L1;

public final class r_2 extends app.collections.EmptyList {
    public static final r_2 g_3 = new r_2();

    private r_2() {}
}
