/* Stand-in for kotlin.Lazy (SynchronizedLazyImpl) under R8's renamed name K1.d_2 (value is a()): an app.lazy.LazyValue, which hands on to kotlin.LazyKt.lazy. */
package K1;

import kotlin.jvm.functions.Function0;

public final class d_2 extends app.lazy.LazyValue {
    public d_2(Function0<Object> initializer) {
        super(initializer);
    }

    // getValue under R8's name.
    public Object a() {
        return getValue();
    }
}
