/* Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: a small working replacement (vertical lanes). */
package androidx.recyclerview.widget;

import android.view.View;

import Q0.J_2;

public final class StaggeredGridLayoutManager extends J_2 {
    // No caller builds one; two lanes, like the app's grid.
    private final int lanes = 2;

    @Override
    protected void computeLayout(int width, int heightSpec, int count) {
        int left = B();
        int totalSpace = Math.max(0, width - left - y());
        int top = this.recyclerView.getPaddingTop();
        int[] laneEnd = new int[this.lanes];
        java.util.Arrays.fill(laneEnd, top);
        for (int p = 0; p < count; p++) {
            // Each item goes to the lane that ends highest, so lanes stay about even.
            int lane = 0;
            for (int i = 1; i < this.lanes; i++) {
                if (laneEnd[i] < laneEnd[lane]) {
                    lane = i;
                }
            }
            int x0 = (int) ((long) totalSpace * lane / this.lanes);
            int x1 = (int) ((long) totalSpace * (lane + 1) / this.lanes);
            View child = t(p);
            measureChild(child, x1 - x0, heightSpec, -1);
            this.itemLeft[p] = left + x0;
            this.itemTop[p] = laneEnd[lane];
            this.itemRight[p] = this.itemLeft[p] + decoratedWidth(child);
            this.itemBottom[p] = laneEnd[lane] + decoratedHeight(child);
            laneEnd[lane] = this.itemBottom[p];
        }
        int bottom = top;
        for (int end : laneEnd) {
            bottom = Math.max(bottom, end);
        }
        this.contentHeight = bottom + this.recyclerView.getPaddingBottom();
    }

    /** The library's gap check after scrolling; here a fresh layout closes any gap. */
    public void t0() {
        h0();
    }
}
