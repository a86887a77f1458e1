/* Stand-in for kotlin.Lazy (SynchronizedLazyImpl) under R8's renamed name K1.d_2 (value is a()): hands on to kotlin.LazyKt.lazy. */
package K1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public d_2(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    // getValue under R8's name.
    public Object a() {
        return lazy.getValue();
    }

    // getValue under the name the Kotlin callers use.
    public Object run() {
        return lazy.getValue();
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
