/* Stand-in for androidx.recyclerview.widget.RecyclerView: a small working replacement that binds every item and scrolls its children. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import Q0.D_2;
import Q0.J_2;
import Q0.K_2;
import Q0.M_2;
import Q0.Y_2;

/**
 * Keeps one bound holder per adapter item as children in adapter order (child index = position);
 * the layout manager measures and places them, and this view moves them by a vertical scroll
 * offset. Scrolls are reported to the scroll listeners, and a child that takes focus is scrolled
 * into view, so D-pad focus moves through the items with Android's own focus search.
 */
public class RecyclerView extends ViewGroup {
    /** The adapter. */
    public D_2 s_2;
    /** Child attach listeners. */
    public ArrayList I;
    /** Scroll listeners. */
    public ArrayList<M_2> o0;
    /** Whether this view is attached to a window. */
    public boolean y_3;
    public boolean attached;
    /** Holders whose accessibility importance waits for the end of the layout pass. */
    public final ArrayList<Y_2> z0 = new ArrayList<>();

    private J_2 layout;
    private final ArrayList<Y_2> holders = new ArrayList<>();
    private final IdentityHashMap<View, Y_2> holderByView = new IdentityHashMap<>();
    private boolean needsSync = true;
    private boolean computingLayout;
    private boolean revealFocusAfterLayout;
    private int scrollOffset;
    private int contentHeight;

    private final D_2.Observer observer = new D_2.Observer() {
        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = Math.max(0, start); i < start + count && i < holders.size(); i++) {
                Y_2 holder = holders.get(i);
                if (holder != null) {
                    holder.a(Y_2.FLAG_UPDATE);
                }
            }
            changed();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // Later holders keep their items and only move; the new slots are bound at the next pass.
            if (start >= 0 && start <= holders.size()) {
                for (int i = 0; i < count; i++) {
                    holders.add(start, null);
                }
            }
            changed();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    private void changed() {
        this.needsSync = true;
        requestLayout();
    }

    public void setLayoutManager(J_2 layout) {
        if (layout == this.layout) {
            return;
        }
        this.layout = layout;
        if (layout != null) {
            layout.attach(this);
        }
        changed();
    }

    public void setAdapter(D_2 adapter) {
        if (this.s_2 != null) {
            this.s_2.a.unregister(this.observer);
        }
        while (!this.holders.isEmpty()) {
            recycle(this.holders.remove(this.holders.size() - 1));
        }
        this.s_2 = adapter;
        if (adapter != null) {
            adapter.a.register(this.observer);
        }
        this.scrollOffset = 0;
        changed();
    }

    /** Item animations are not run; any animator, or null, is accepted. */
    public void setItemAnimator(Object animator) {
    }

    /** Whether a layout pass (binding included) is running. */
    public final boolean K() {
        return this.computingLayout;
    }

    /** Holder of a view that is a child of a RecyclerView, else null. */
    public static Y_2 H(View view) {
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).holderByView.get(view) : null;
    }

    /** Holder of a direct child. */
    public final Y_2 G(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return this.holderByView.get(child);
    }

    /** Holder currently showing an adapter position, or null. */
    public final Y_2 D(int position) {
        if (position >= 0 && position < this.holders.size()) {
            Y_2 holder = this.holders.get(position);
            if (holder != null && holder.b() == position && holder.a.getParent() == this) {
                return holder;
            }
        }
        for (Y_2 holder : this.holders) {
            if (holder != null && holder.b() == position && holder.a.getParent() == this) {
                return holder;
            }
        }
        return null;
    }

    /** Text for exception messages. */
    public final String x() {
        return " " + super.toString() + ", adapter:" + this.s_2 + ", layout:" + this.layout + ", context:" + getContext();
    }

    /** Attaches a detached child again. */
    public static void a(RecyclerView recyclerView, View child, int index, ViewGroup.LayoutParams layoutParams) {
        recyclerView.attachViewToParent(child, index, layoutParams);
    }

    /** Detaches a child for a moment. */
    public static void b(RecyclerView recyclerView, int index) {
        recyclerView.detachViewFromParent(index);
    }

    // Brings the holders in line with the adapter: one bound holder per item, children in item order.
    private void syncHolders() {
        D_2 adapter = this.s_2;
        this.needsSync = false;
        if (adapter == null || this.layout == null) {
            while (!this.holders.isEmpty()) {
                recycle(this.holders.remove(this.holders.size() - 1));
            }
            return;
        }
        boolean wasComputing = this.computingLayout;
        this.computingLayout = true;
        try {
            int count = adapter.a();
            while (this.holders.size() > count) {
                recycle(this.holders.remove(this.holders.size() - 1));
            }
            while (this.holders.size() < count) {
                this.holders.add(null);
            }
            for (int i = 0; i < count; i++) {
                int type = adapter.c(i);
                Y_2 holder = this.holders.get(i);
                if (holder != null && holder.viewType != type) {
                    recycle(holder);
                    holder = null;
                }
                if (holder == null) {
                    holder = adapter.e(this, type);
                    holder.viewType = type;
                    this.holders.set(i, holder);
                }
                holder.position = i;
                if ((holder.j & Y_2.FLAG_BOUND) == 0 || (holder.j & Y_2.FLAG_UPDATE) != 0) {
                    holder.j = (holder.j & ~Y_2.FLAG_UPDATE) | Y_2.FLAG_BOUND;
                    adapter.d(holder, i);
                }
            }
            boolean inOrder = getChildCount() == count;
            for (int i = 0; inOrder && i < count; i++) {
                inOrder = getChildAt(i) == this.holders.get(i).a;
            }
            if (!inOrder) {
                // Detach and attach keep focus on a child that stays; new views are added.
                detachAllViewsFromParent();
                for (int i = 0; i < count; i++) {
                    Y_2 holder = this.holders.get(i);
                    View view = holder.a;
                    if (this.holderByView.containsKey(view)) {
                        attachViewToParent(view, i, view.getLayoutParams());
                    } else {
                        this.holderByView.put(view, holder);
                        addViewInLayout(view, i, checkedLayoutParams(view.getLayoutParams()), true);
                        adapter.f(holder);
                    }
                }
            }
        } finally {
            this.computingLayout = wasComputing;
        }
    }

    private void recycle(Y_2 holder) {
        if (holder == null) {
            return;
        }
        View view = holder.a;
        if (this.holderByView.remove(view) != null) {
            if (view.getParent() == this) {
                removeViewInLayout(view);
            } else {
                removeDetachedView(view, false);
            }
        }
        if (this.s_2 != null) {
            this.s_2.g(holder);
        }
        holder.position = -1;
        holder.j = 0;
    }

    private ViewGroup.LayoutParams checkedLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            return generateDefaultLayoutParams();
        }
        return checkLayoutParams(params) ? params : generateLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof K_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        LayoutParams result = new LayoutParams(params.width, params.height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            result.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        syncHolders();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthSpec);
        int content = getPaddingTop() + getPaddingBottom();
        if (this.layout != null) {
            boolean wasComputing = this.computingLayout;
            this.computingLayout = true;
            try {
                content = this.layout.measureItems(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            } finally {
                this.computingLayout = wasComputing;
            }
        }
        this.contentHeight = content;
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : heightMode == MeasureSpec.AT_MOST ? Math.min(content, heightSize) : content;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.layout == null) {
            return;
        }
        int height = bottom - top;
        if (this.needsSync) {
            // The data changed after the last measure: bind and measure again at the current size.
            onMeasure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int old = this.scrollOffset;
        boolean wasComputing = this.computingLayout;
        this.computingLayout = true;
        try {
            this.scrollOffset = clampScroll(this.layout.resolveScroll(this.scrollOffset, height), height);
            this.layout.placeItems(this.scrollOffset);
        } finally {
            this.computingLayout = wasComputing;
        }
        for (Y_2 holder : this.z0) {
            if (holder.q != -1 && holder.a.getParent() == this) {
                holder.a.setImportantForAccessibility(holder.q);
                holder.q = -1;
            }
        }
        this.z0.clear();
        if (this.scrollOffset != old) {
            dispatchScrolled(this.scrollOffset - old);
        }
        if (this.revealFocusAfterLayout) {
            this.revealFocusAfterLayout = false;
            reveal(getFocusedChild());
        }
    }

    private int clampScroll(int offset, int height) {
        return Math.max(0, Math.min(offset, this.contentHeight - height));
    }

    /** Scrolls the items vertically; x is ignored, as this list scrolls only vertically. */
    @Override
    public void scrollBy(int x, int y) {
        if (this.layout == null) {
            return;
        }
        int old = this.scrollOffset;
        int offset = clampScroll(old + y, getHeight());
        if (offset == old) {
            return;
        }
        this.scrollOffset = offset;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).offsetTopAndBottom(old - offset);
        }
        invalidate();
        dispatchScrolled(offset - old);
    }

    private void dispatchScrolled(int dy) {
        awakenScrollBars();
        if (this.o0 != null) {
            for (int i = this.o0.size() - 1; i >= 0; i--) {
                this.o0.get(i).a(this, dy);
            }
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (this.computingLayout || isLayoutRequested()) {
            this.revealFocusAfterLayout = true;
        } else {
            reveal(child);
        }
    }

    // Scrolls as little as needed to show a child whole; a child taller than the view shows its top.
    private void reveal(View child) {
        if (child == null || child.getParent() != this) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int top = child.getTop() - lp.topMargin;
        int bottom = child.getBottom() + lp.bottomMargin;
        int start = getPaddingTop();
        int end = getHeight() - getPaddingBottom();
        int dy = 0;
        if (top < start) {
            dy = top - start;
        } else if (bottom > end) {
            dy = Math.min(top - start, bottom - end);
        }
        if (dy != 0) {
            scrollBy(0, dy);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        return this.scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange() {
        return this.contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.y_3 = true;
        this.attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.y_3 = false;
        this.attached = false;
    }

    /** RecyclerView.ViewHolder by its library name, for Kotlin callers. */
    public abstract static class ViewHolder extends Y_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** RecyclerView.LayoutParams by its library name. */
    public static final class LayoutParams extends K_2 {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
