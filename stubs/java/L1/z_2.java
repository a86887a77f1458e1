/* Stand-in for kotlin.collections.SetsKt under R8's renamed name L1.z_2: hands on to kotlin-stdlib. One caller
   (webview.support.BoundaryAdapter) also reaches the WebView support library's boundary cast under this name. */
package L1;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class z_2 {
    private z_2() {}

    // setOf(vararg)
    public static Set y(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    // plus(element): BatchStorageAction adds the checkpoint revision to the keys it writes
    public static Set w(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    // BoundaryInterfaceReflectionUtil.castToSuppLibClass: wraps the provider's object, seen through its
    // invocation handler, as the given boundary interface; null stays null.
    public static Object c(Class boundaryInterface, InvocationHandler handler) {
        if (handler == null) return null;
        return boundaryInterface.cast(Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class[] {boundaryInterface}, handler));
    }
}
