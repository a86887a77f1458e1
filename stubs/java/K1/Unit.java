/* Stand-in for kotlin.Unit under a second renamed name K1.Unit: its value is kotlin.Unit's. */
package K1;

public class Unit {
    Unit() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
