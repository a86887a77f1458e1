/* Stand-in for kotlin-stdlib's internal ReflectThrowable under R8's renamed name: Throwable.addSuppressed
   looked up by reflection, or null where the platform lacks it. */
package compat;

import java.lang.reflect.Method;

public final class Reflection {
    private Reflection() {}

    public static final Method ADD_SUPPRESSED = find();

    private static Method find() {
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("addSuppressed")) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length == 1 && parameters[0] == Throwable.class) {
                    return method;
                }
            }
        }
        return null;
    }
}
