/* Stand-in for androidx.recyclerview.widget.RecyclerView.State under a readable name. */
package recycler;

public abstract class ListState {
    /** Number of items the adapter holds at this layout pass. */
    public abstract int getItemCount();
}
