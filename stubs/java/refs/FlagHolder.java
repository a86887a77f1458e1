/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name refs.FlagHolder. */
package refs;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    // Java callers use the field as Ref's element.
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
