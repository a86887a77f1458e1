/* Stand-in for kotlin.Lazy (SynchronizedLazyImpl) under the renamed name app.lazy.LazyValue: hands on to kotlin.LazyKt.lazy. K1.d_2 extends it. */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    // getValue under the names the callers use.
    public Object get() {
        return lazy.getValue();
    }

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
