/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.runtime.BoolHolder. */
package app.runtime;

import java.io.Serializable;

public final class BoolHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
