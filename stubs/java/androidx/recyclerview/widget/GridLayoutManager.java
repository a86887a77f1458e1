/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: a small working replacement (vertical, span sizes from a lookup). */
package androidx.recyclerview.widget;

import android.view.View;

import Q0.J_2;
import Q0.r_2;

public final class GridLayoutManager extends J_2 {
    /** Span count. */
    public int E;
    /** Span size lookup; null gives every item one span. */
    public r_2 J;

    /** The app's only grid has two columns; R8 folded that constant argument into this constructor. */
    public GridLayoutManager() {
        this.E = 2;
    }

    @Override
    protected void computeLayout(int width, int heightSpec, int count) {
        int spanCount = Math.max(1, this.E);
        int left = B();
        int totalSpace = Math.max(0, width - left - y());
        int y = this.recyclerView.getPaddingTop();
        int position = 0;
        int[] rowPositions = new int[spanCount];
        int[] rowSpans = new int[spanCount];
        int[] rowSizes = new int[spanCount];
        while (position < count) {
            // Fill one row: items go on until the next one no longer fits in the remaining spans.
            int items = 0;
            int span = 0;
            while (position < count && items < spanCount) {
                int size = Math.max(1, Math.min(spanCount, this.J != null ? this.J.c(position) : 1));
                if (items > 0 && span + size > spanCount) {
                    break;
                }
                rowPositions[items] = position;
                rowSpans[items] = span;
                rowSizes[items] = size;
                items++;
                span += size;
                position++;
            }
            int rowHeight = 0;
            for (int i = 0; i < items; i++) {
                View child = t(rowPositions[i]);
                measureChild(child, cellWidth(totalSpace, spanCount, rowSpans[i], rowSizes[i]), heightSpec, -1);
                rowHeight = Math.max(rowHeight, decoratedHeight(child));
            }
            // Like the library, every item of a row takes the row's height.
            for (int i = 0; i < items; i++) {
                int p = rowPositions[i];
                View child = t(p);
                int cell = cellWidth(totalSpace, spanCount, rowSpans[i], rowSizes[i]);
                if (decoratedHeight(child) != rowHeight) {
                    measureChild(child, cell, heightSpec, rowHeight);
                }
                this.itemLeft[p] = left + border(totalSpace, spanCount, rowSpans[i]);
                this.itemTop[p] = y;
                this.itemRight[p] = this.itemLeft[p] + decoratedWidth(child);
                this.itemBottom[p] = y + rowHeight;
            }
            y += rowHeight;
        }
        this.contentHeight = y + this.recyclerView.getPaddingBottom();
    }

    private static int border(int totalSpace, int spanCount, int span) {
        return (int) ((long) totalSpace * span / spanCount);
    }

    private static int cellWidth(int totalSpace, int spanCount, int span, int size) {
        return border(totalSpace, spanCount, span + size) - border(totalSpace, spanCount, span);
    }
}
