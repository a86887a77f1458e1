/* Stand-in for androidx.core.view.ViewCompat's reflective field holder under R8's renamed name; the platform methods need no reflection, so it stays unset. */
package x;

import java.lang.reflect.Field;

public final class x_2 {
    public static Field a;

    private x_2() {
    }
}
