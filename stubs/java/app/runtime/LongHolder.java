/* Stand-in for kotlin.jvm.internal.Ref.LongRef under the renamed name app.runtime.LongHolder. */
package app.runtime;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
