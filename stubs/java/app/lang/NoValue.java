/* Stand-in for kotlin.Unit under the renamed name app.lang.NoValue (the success value of a Unit-returning block). */
package app.lang;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {}

    // Same text as kotlin.Unit.
    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
