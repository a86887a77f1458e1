/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under R8's renamed name Y1.k_2 (app.ref.FlagHolder is the same type under another
   name and extends it). */
package Y1;

import java.io.Serializable;

public class k_2 implements Serializable {
    // element
    public boolean g;

    public String toString() {
        return String.valueOf(g);
    }
}
