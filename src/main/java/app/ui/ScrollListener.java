/*
 * Reacts to RecyclerView scroll callbacks in one of two ways, chosen by kind. Kind 0 asks a
 * FocusGridView for more items once the last visible position nears the end of its list. Any other
 * kind recomputes sizes and positions on a Q0.k_2 from the scroll range and offset of each axis.
 * It then calls d() with 1 or 0, depending on whether either axis qualifies.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends Q0.M_2 {
    public final int kind;
    public final Object target;

    public ScrollListener(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i2) {
        switch (this.kind) {
            case 0:
                FocusGridView focusGridView = (FocusGridView) this.target;
                if (i2 > 0) {
                    GridLayoutManager gridLayoutManager = focusGridView.layoutManager;
                    View lastView = gridLayoutManager.D0(gridLayoutManager.u() - 1, -1, false);
                    // A null view gives -1, which is below every threshold, so no load is
                    // requested.
                    int lastPosition = lastView != null ? Q0.J_2.C(lastView) : -1;
                    int size = focusGridView.state.items.size();
                    if (size > 0) {
                        // Example: 21 items give i3 10 and a threshold of 18; with 1 or 2 items
                        // the threshold is 0.
                        int i3 = (size - 1) / 2;
                        // Load more once the last visible item reaches the second-to-last row.
                        if (lastPosition >= Math.max(0, 2 * (i3 - 1))) {
                            focusGridView.requestMoreItems();
                            break;
                        }
                    }
                }
                break;
            default:
                Q0.k_2 scroller = (Q0.k_2) this.target;
                int iComputeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int iComputeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int i4 = scroller.a;
                int iComputeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int i5 = scroller.r;
                // An axis qualifies only when its range exceeds scroller.r (or q for horizontal)
                // and that value is at least scroller.a.
                scroller.t = iComputeVerticalScrollRange - i5 > 0 && i5 >= i4;
                int iComputeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int i6 = scroller.q;
                boolean z = iComputeHorizontalScrollRange - i6 > 0 && i6 >= i4;
                scroller.u = z;
                if (scroller.t || z) {
                    if (scroller.t) {
                        // Example on the vertical axis: r 400, range 1600 and offset 600 give l =
                        // (200 + 600) * 400 / 1600 = 200 and k = min(400, 160000 / 1600) = 100.
                        scroller.l = (int) ((i5 / 2.0f + iComputeVerticalScrollOffset) * i5 / iComputeVerticalScrollRange);
                        scroller.k = Math.min(i5, (i5 * i5) / iComputeVerticalScrollRange);
                    }
                    if (scroller.u) {
                        scroller.o = (int) ((i6 / 2.0f + iComputeHorizontalScrollOffset) * i6 / iComputeHorizontalScrollRange);
                        scroller.n = Math.min(i6, (i6 * i6) / iComputeHorizontalScrollRange);
                    }
                    int i7 = scroller.v;
                    // d(1) is called only when v is 0 or 1; any other v is left as it is while an
                    // axis qualifies.
                    if (i7 == 0 || i7 == 1) {
                        scroller.d(1);
                    }
                } else if (scroller.v != 0) {
                    scroller.d(0);
                }
                break;
        }
    }
}
