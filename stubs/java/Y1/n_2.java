/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under R8's renamed name Y1.n_2. */
package Y1;

import java.io.Serializable;

public final class n_2 implements Serializable {
    // element
    public Object g;

    public String toString() {
        return String.valueOf(g);
    }
}
