/* Stand-in for kotlin.Unit under the renamed name core.Unit. */
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    // Same text as kotlin.Unit.
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
