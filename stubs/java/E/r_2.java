/*
 * Stand-in for an R8 lambda class under E (kind 9 is PlayerControls' default seek action, which does nothing until the
 * app sets its own). Callers store it as X1.p_2 (Function2).
 */
package E;

public final class r_2 implements X1.p_2 {
    public r_2(int kind) {
    }

    @Override
    public Object d(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
