/* Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams under R8's renamed name: a small working replacement. */
package Q0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class K_2 extends ViewGroup.MarginLayoutParams {
    /** Insets item decorations add around the child; this stand-in has no decorations, so they stay 0. */
    public final Rect b = new Rect();

    public K_2(int width, int height) {
        super(width, height);
    }
}
