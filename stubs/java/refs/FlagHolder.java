/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name refs.FlagHolder. */
package refs;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    // Java callers use the field as Ref's element.
    public boolean element;

    // Kotlin callers read and write it as the property "value".
    public boolean getValue() {
        return element;
    }

    public void setValue(boolean value) {
        this.element = value;
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
