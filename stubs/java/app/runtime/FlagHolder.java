/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.runtime.FlagHolder (app.runtime.BoolHolder is the same
   type under another name and extends it). */
package app.runtime;

import java.io.Serializable;

public class FlagHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
