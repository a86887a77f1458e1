/* Stand-in for kotlin.jvm.functions.Function0 under R8's renamed name X1.a_2 (invoke is called a). */
package X1;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    // Kotlin callers call invoke; it is the same call.
    default Object invoke() {
        return a();
    }

    // Some Java callers call it call().
    default Object call() {
        return a();
    }
}
