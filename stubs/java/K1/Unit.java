/* Stand-in for kotlin.Unit under a second renamed name K1.Unit: its value is K1.g_2's. */
package K1;

public final class Unit {
    private Unit() {}

    public static final g_2 a = g_2.a;
    public static final g_2 INSTANCE = g_2.a;
}
