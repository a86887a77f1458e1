/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.runtime.FlagHolder. */
package app.runtime;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
