/* Stand-in for androidx.core.view.ViewCompat under R8's renamed name: hands on to android.view.View. */
package x;

import android.view.View;

public final class k_2 {
    private k_2() {
    }

    /** getImportantForAccessibility. */
    public static int c(View view) {
        return view.getImportantForAccessibility();
    }

    /** setImportantForAccessibility. */
    public static void s(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
