/* Stand-in for kotlin.Unit under a second renamed name K1.Unit: its value is K1.g_2's, and K1.g_2 extends it, so the one value fits
   either name. */
package K1;

public class Unit {
    Unit() {}

    public static final g_2 a = g_2.a;
    public static final g_2 INSTANCE = g_2.a;
}
