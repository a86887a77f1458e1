/* Stand-in for androidx.recyclerview.widget.ViewBoundsCheck.Callback under R8's renamed name. */
package Q0;

import android.view.View;

public interface h0_2 {
    /** End of the parent, after padding. */
    int d();

    /** Start of a child, including decorations and margins. */
    int e(View view);

    /** Child at an index. */
    View g(int index);

    /** Start of the parent, after padding. */
    int i();

    /** End of a child, including decorations and margins. */
    int j(View view);
}
