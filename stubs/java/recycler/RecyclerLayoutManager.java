/* Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager under a readable name: the base of Q0.J_2. */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import Q0.Y_2;

public abstract class RecyclerLayoutManager {
    /** Number of children the RecyclerView holds. */
    public abstract int getChildCount();

    /** Adapter position of a child of a RecyclerView, or -1. */
    public static int getPosition(View view) {
        Y_2 holder = RecyclerView.H(view);
        return holder != null ? holder.b() : -1;
    }
}
