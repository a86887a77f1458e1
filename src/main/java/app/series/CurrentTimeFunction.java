/*
 * Wraps System.currentTimeMillis as a zero-argument Action. The shared INSTANCE passes that
 * method's owner, name and descriptor to the reflective base, and call returns the current epoch
 * milliseconds boxed as a Long.
 */
package app.series;

import app.functions.Action;
import app.runtime.ReflectiveFunction;

public final class CurrentTimeFunction extends ReflectiveFunction implements Action {
    public static final CurrentTimeFunction INSTANCE;

    static {
        INSTANCE = new CurrentTimeFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object call() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
