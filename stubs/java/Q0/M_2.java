/* Stand-in for androidx.recyclerview.widget.RecyclerView.OnScrollListener under R8's renamed name: a small working replacement. */
package Q0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 {
    /** onScrolled; R8 dropped the horizontal delta, which no listener read, so only dy is passed. */
    public void a(RecyclerView recyclerView, int dy) {
    }
}
