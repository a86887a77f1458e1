/* Stand-in for androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup under R8's renamed name: a small working replacement. */
package Q0;

public abstract class r_2 {
    /** How many spans the item at this position takes. */
    public abstract int c(int position);
}
