/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name app.runtime.ObjectHolder. */
package app.runtime;

import java.io.Serializable;

public final class ObjectHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
