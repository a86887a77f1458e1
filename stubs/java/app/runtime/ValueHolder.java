/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name app.runtime.ValueHolder (app.runtime.ObjectHolder is the same
   type under another name and extends it). */
package app.runtime;

import java.io.Serializable;

public class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
