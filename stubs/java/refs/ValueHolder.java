/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name refs.ValueHolder. */
package refs;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    // Java callers use the field as Ref's element.
    public T element;

    // Kotlin callers read and write it as the property "value".
    public T getValue() {
        return element;
    }

    public void setValue(T value) {
        this.element = value;
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
