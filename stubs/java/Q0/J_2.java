/* Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (with LinearLayoutManager's scroll state) under R8's renamed name: a small working replacement. */
package Q0;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerLayoutManager;

/**
 * Lays out every child of its RecyclerView top to bottom. Subclasses place the items (computeLayout);
 * this base keeps the item rectangles in content coordinates, the pending scroll target and the saved
 * state, and answers the child queries callers make.
 */
public abstract class J_2 extends RecyclerLayoutManager {
    public static final int NO_POSITION = -1;
    static final int INVALID_OFFSET = Integer.MIN_VALUE;

    /** Width of the RecyclerView at the last measure. */
    public int n;
    /** Position to scroll to at the next layout, or -1. */
    public int w = NO_POSITION;
    /** Offset from the start edge for w, or Integer.MIN_VALUE to just bring it into view. */
    public int x_3 = INVALID_OFFSET;
    /** State restored by Z, applied at the next layout. */
    public w_2 y;

    protected RecyclerView recyclerView;
    /** Decorated item bounds (margins included) in content coordinates, indexed by position. */
    protected int[] itemLeft = new int[0];
    protected int[] itemTop = new int[0];
    protected int[] itemRight = new int[0];
    protected int[] itemBottom = new int[0];
    /** Height of all items plus the vertical padding. */
    protected int contentHeight;

    /** Called by RecyclerView.setLayoutManager. */
    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Measures every child (child index = adapter position) and places them; returns contentHeight. */
    public final int measureItems(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        this.n = width;
        int count = u();
        if (this.itemTop.length < count) {
            this.itemLeft = new int[count];
            this.itemTop = new int[count];
            this.itemRight = new int[count];
            this.itemBottom = new int[count];
        }
        computeLayout(width, heightSpec, count);
        return this.contentHeight;
    }

    /** Fills item bounds for the first count children and sets contentHeight. */
    protected abstract void computeLayout(int width, int heightSpec, int count);

    /** Applies a pending scroll target or restored state to the current scroll offset. */
    public final int resolveScroll(int scrollOffset, int viewportHeight) {
        int position = NO_POSITION;
        int offset = INVALID_OFFSET;
        if (this.w != NO_POSITION) {
            position = this.w;
            offset = this.x_3;
        } else if (this.y != null && this.y.g >= 0) {
            position = this.y.g;
            offset = this.y.offset;
        }
        this.w = NO_POSITION;
        this.x_3 = INVALID_OFFSET;
        this.y = null;
        if (position < 0 || position >= u()) {
            return scrollOffset;
        }
        int start = this.recyclerView.getPaddingTop();
        int end = viewportHeight - this.recyclerView.getPaddingBottom();
        int top = this.itemTop[position];
        int bottom = this.itemBottom[position];
        if (offset != INVALID_OFFSET) {
            return top - start - offset;
        }
        // No offset: scroll only as far as needed to show the item whole.
        if (top - scrollOffset < start) {
            return top - start;
        }
        if (bottom - scrollOffset > end) {
            return Math.min(top - start, bottom - end);
        }
        return scrollOffset;
    }

    /** Lays every child out at its place, moved up by the scroll offset. */
    public final void placeItems(int scrollOffset) {
        int count = Math.min(u(), this.itemTop.length);
        for (int i = 0; i < count; i++) {
            View child = t(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left = this.itemLeft[i] + lp.leftMargin;
            int top = this.itemTop[i] + lp.topMargin - scrollOffset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Measures a child inside a cell of the given width; a height of -1 leaves the height to the child. */
    protected final void measureChild(View child, int cellWidth, int heightSpec, int exactHeight) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int horizontal = lp.leftMargin + lp.rightMargin;
        int vertical = lp.topMargin + lp.bottomMargin;
        int childWidthSpec = childSpec(cellWidth, View.MeasureSpec.EXACTLY, horizontal, lp.width, false);
        int childHeightSpec;
        if (exactHeight >= 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, exactHeight - vertical), View.MeasureSpec.EXACTLY);
        } else {
            int space = View.MeasureSpec.getSize(heightSpec) - this.recyclerView.getPaddingTop() - this.recyclerView.getPaddingBottom();
            childHeightSpec = childSpec(space, View.MeasureSpec.getMode(heightSpec), vertical, lp.height, true);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /** Height of a measured child with its margins. */
    protected static int decoratedHeight(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** Width of a measured child with its margins. */
    protected static int decoratedWidth(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    // The library's rule for child measure specs along a scrolling or a fixed axis.
    private static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
        int size = Math.max(0, parentSize - padding);
        int resultSize = 0;
        int resultMode = View.MeasureSpec.UNSPECIFIED;
        if (childDimension >= 0) {
            resultSize = childDimension;
            resultMode = View.MeasureSpec.EXACTLY;
        } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (!canScroll || parentMode != View.MeasureSpec.UNSPECIFIED) {
                resultSize = size;
                resultMode = parentMode;
            }
        } else if (!canScroll) {
            resultSize = size;
            resultMode = parentMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST;
        }
        return View.MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }

    /** Child count. */
    public final int u() {
        return this.recyclerView != null ? this.recyclerView.getChildCount() : 0;
    }

    @Override
    public final int getChildCount() {
        return u();
    }

    /** Child at an index. */
    public final View t(int index) {
        return this.recyclerView != null ? this.recyclerView.getChildAt(index) : null;
    }

    /** Left padding of the RecyclerView. */
    public final int B() {
        return this.recyclerView != null ? this.recyclerView.getPaddingLeft() : 0;
    }

    /** Right padding of the RecyclerView. */
    public final int y() {
        return this.recyclerView != null ? this.recyclerView.getPaddingRight() : 0;
    }

    /** Adapter position of a child view. */
    public static int C(View view) {
        return getPosition(view);
    }

    /** Asks for a new layout pass. */
    public final void h0() {
        if (this.recyclerView != null) {
            this.recyclerView.requestLayout();
        }
    }

    /** The child showing an adapter position, or null. */
    public final View p(int position) {
        int count = u();
        if (position >= 0 && position < count) {
            View child = t(position);
            if (C(child) == position) {
                return child;
            }
        }
        for (int i = 0; i < count; i++) {
            View child = t(i);
            if (C(child) == position) {
                return child;
            }
        }
        return null;
    }

    /**
     * First child from index from towards to (exclusive) that lies in the visible area, wholly or
     * in part; null when none does.
     */
    public final View D0(int from, int to, boolean completelyVisible) {
        if (this.recyclerView == null) {
            return null;
        }
        int start = this.recyclerView.getPaddingTop();
        int end = this.recyclerView.getHeight() - this.recyclerView.getPaddingBottom();
        int step = to > from ? 1 : -1;
        for (int i = from; i != to; i += step) {
            View child = t(i);
            if (child == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            boolean visible = completelyVisible ? top >= start && bottom <= end : top < end && bottom > start;
            if (visible) {
                return child;
            }
        }
        return null;
    }

    /** Saves the first visible item and its offset from the start edge. */
    public final Parcelable a0() {
        if (this.y != null) {
            return new w_2(this.y.g, this.y.offset);
        }
        View first = D0(0, u(), false);
        if (first == null) {
            return new w_2(NO_POSITION, 0);
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) first.getLayoutParams();
        return new w_2(C(first), first.getTop() - lp.topMargin - this.recyclerView.getPaddingTop());
    }

    /** Restores state saved by a0 at the next layout; a pending scroll position wins over it. */
    public final void Z(Parcelable state) {
        if (state instanceof w_2) {
            w_2 saved = (w_2) state;
            this.y = new w_2(saved.g, saved.offset);
            if (this.w != NO_POSITION) {
                this.y.g = NO_POSITION;
            }
            h0();
        }
    }
}
