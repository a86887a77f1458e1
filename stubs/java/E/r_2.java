/*
 * Stand-in for an R8 lambda class under E (kind 9 is PlayerControls' default seek action, which does nothing until the
 * app sets its own). Callers store it as X1.p_2 (Function2); that type belongs to the Kotlin stand-ins.
 */
package E;

public final class r_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
