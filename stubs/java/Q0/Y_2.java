/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under R8's renamed name: a small working replacement. */
package Q0;

import android.view.View;

public abstract class Y_2 {
    // Flag bits kept in j, with the library's meanings: bound, needs rebind, ignored, detached.
    public static final int FLAG_BOUND = 1;
    public static final int FLAG_UPDATE = 2;
    static final int FLAG_IGNORE = 128;
    static final int FLAG_TMP_DETACHED = 256;

    /** The item view. */
    public final View a;
    /** Flag bits. */
    public int j;
    /** Importance for accessibility saved while the view is hidden. */
    public int p;
    /** Importance for accessibility waiting to be applied after layout, or -1. */
    public int q = -1;
    /** Adapter position, kept by the RecyclerView that binds this holder. */
    public int position = -1;
    /** View type the adapter created this holder for. */
    public int viewType;

    public Y_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    /** Adds flag bits. */
    public final void a(int flags) {
        this.j |= flags;
    }

    /** The adapter position, or -1 while unbound. */
    public final int b() {
        return this.position;
    }

    public final int getPosition() {
        return this.position;
    }

    /** True while the view is detached from its RecyclerView for a moment. */
    public final boolean k() {
        return (this.j & FLAG_TMP_DETACHED) != 0;
    }

    /** True for holders the RecyclerView must leave alone. */
    public final boolean p() {
        return (this.j & FLAG_IGNORE) != 0;
    }

    @Override
    public String toString() {
        return "ViewHolder{" + Integer.toHexString(hashCode()) + " position=" + this.position + " type=" + this.viewType + "}";
    }
}
