/* Stand-in for androidx.recyclerview.widget.FastScroller under R8's renamed name; the app builds none, so it only keeps the state its scroll listener updates. */
package Q0;

import androidx.recyclerview.widget.RecyclerView;

public final class k_2 {
    /** Smallest viewport that shows a thumb. */
    public int a;
    /** The RecyclerView scrolled. */
    public RecyclerView s;
    /** Viewport width and height. */
    public int q;
    public int r;
    /** Whether the vertical and horizontal thumbs are needed. */
    public boolean t;
    public boolean u;
    /** Vertical thumb centre and length, horizontal thumb centre and length. */
    public int l;
    public int k;
    public int o;
    public int n;
    /** 0 hidden, 1 visible, 2 dragging. */
    public int v;

    /** Sets the state and redraws. */
    public void d(int state) {
        this.v = state;
        if (this.s != null) {
            this.s.invalidate();
        }
    }
}
