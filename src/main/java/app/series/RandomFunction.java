/*
 * Wraps Math.random as a zero-argument Action. INSTANCE hands Math's method name and descriptor to
 * the reflective base, and call returns a new double in [0, 1) boxed as a Double.
 */
package app.series;

import app.functions.Action;
import app.runtime.ReflectiveFunction;

public final class RandomFunction extends ReflectiveFunction implements Action {
    public static final RandomFunction INSTANCE;

    static {
        INSTANCE = new RandomFunction(0, Math.class, "random", "random()D", 0);
    }

    @Override
    public final Object call() {
        return Double.valueOf(Math.random());
    }

    public RandomFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
