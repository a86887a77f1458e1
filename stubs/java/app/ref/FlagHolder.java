/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.ref.FlagHolder. */
package app.ref;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
