/* Stand-in for kotlin.jvm.functions.Function2 under R8's renamed name X1.p_2 (invoke is called d). The Kotlin type is raw here, as
   in kotlin-stdlib's FunctionReference, which the code's function references extend too. */
package X1;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {
    Object d(Object first, Object second);

    // Kotlin callers call invoke; it is the same call.
    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
