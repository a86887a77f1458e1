/* Stand-in for kotlin.jvm.internal.Ref.IntRef under the renamed name app.ref.LoadSlot. */
package app.ref;

import java.io.Serializable;

public final class LoadSlot implements Serializable {
    public int id;

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
