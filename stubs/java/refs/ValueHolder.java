/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name refs.ValueHolder. */
package refs;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    // Java callers use the field as Ref's element.
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
