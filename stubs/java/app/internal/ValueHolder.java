/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name app.internal.ValueHolder. */
package app.internal;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
