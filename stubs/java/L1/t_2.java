/* Stand-in for kotlin.collections.EmptySet under R8's renamed name L1.t_2 (INSTANCE is g): an app.sync.EmptySets. */
package L1;

public final class t_2 extends app.sync.EmptySets {
    public static final t_2 g = new t_2();

    private t_2() {}
}
