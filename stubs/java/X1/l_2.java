/* Stand-in for kotlin.jvm.functions.Function1 under R8's renamed name X1.l_2 (invoke is called b). */
package X1;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object b(Object value);

    // Kotlin callers call invoke; it is the same call.
    default Object invoke(Object value) {
        return b(value);
    }
}
