/* Stand-in for kotlin.jvm.internal.Ref.IntRef under the renamed name support.Counter. */
package support;

import java.io.Serializable;

public final class Counter implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
