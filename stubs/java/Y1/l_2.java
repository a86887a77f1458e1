/* Stand-in for kotlin.jvm.internal.Ref.IntRef under R8's renamed name Y1.l_2. */
package Y1;

import java.io.Serializable;

public final class l_2 implements Serializable {
    // element
    public int g;

    public String toString() {
        return String.valueOf(g);
    }
}
