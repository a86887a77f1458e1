/* Stand-in for androidx.recyclerview.widget.RecyclerView's ChildHelper callback under R8's renamed name: holds its RecyclerView. */
package Q0;

import androidx.recyclerview.widget.RecyclerView;

public final class B_2 {
    public RecyclerView a;
}
