/* Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil under R8's renamed name webview.support.z_2 (c = castToSuppLibClass). */
package webview.support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class z_2 {
    private z_2() {
    }

    /** A proxy of the boundary interface that forwards every call to the handler; null stays null. */
    public static Object c(Class<?> boundary, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(z_2.class.getClassLoader(), new Class<?>[]{boundary}, handler);
    }
}
