/*
 * Shows PageAggregator items in a RecyclerView grid with two columns and steers D-pad focus
 * through it itself. A position equal to the item count is a valid target: focusPosition clamps to
 * size, not size - 1. When the target view is not bound yet, the grid keeps focus and records
 * pendingFocusIndex. applyPendingFocus later moves focus to that item, and arrow keys use the
 * pending index as the current position. Reaching the bottom either hands off to the edge handler
 * or posts a request for more items. onItemsChanged then reports the growth to the adapter and may
 * ask for more again. Row height and scroll position are kept in step across measures and window
 * focus changes.
 */
package app.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchRunnable;
import app.events.ClickHandler;
import app.series.PageAggregator;
import app.series.SearchHighlight;
import app.series.SearchText;
import app.text.Texts;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class FocusGridView extends RecyclerView {
    public final Activity host;
    public final PageAggregator state;
    public final X1.p_2 artwork;
    public final LoadResultConsumer clickHandler;
    public final X1.p_2 more;
    public final ClickHandler eventSink;
    public final LoadResultConsumer loadHandler;
    public final ListingActionTask topEdgeHandler;
    public final ListingActionTask bottomEdgeHandler;
    public final ResultGridAdapter adapter;
    public final GridLayoutManager layoutManager;
    /**
     * Non-null only while the grid itself holds focus on behalf of an item that is not bound yet.
     */
    public Integer pendingFocusIndex;
    /**
     * Up from the trailing slot returns here, clamped to the last item index.
     */
    public int selectedPosition;
    /**
     * Item count last reported to the adapter; onItemsChanged compares the new count with it to
     * find the added range.
     */
    public int lastItemCount;
    public SearchScrollPosition savedScrollPosition;
    /**
     * Starts at 122 dp and is recomputed in onMeasure so that three rows fit.
     */
    public int itemHeight;
    /**
     * When true, moving down at the end never triggers loading more items.
     */
    public boolean expired;
    public static final int INDEX_NONE;

    static {
        INDEX_NONE = 0;
    }

    public FocusGridView(Activity host, PageAggregator state, ArtworkLoader artwork, LoadResultConsumer clickHandler, LibrarySyncAction more, ClickHandler eventSink, LoadResultConsumer loadHandler, ListingActionTask topEdgeHandler, ListingActionTask bottomEdgeHandler) {
        super(host, null);
        this.host = host;
        this.state = state;
        this.artwork = artwork;
        this.clickHandler = clickHandler;
        this.more = more;
        this.eventSink = eventSink;
        this.loadHandler = loadHandler;
        this.topEdgeHandler = topEdgeHandler;
        this.bottomEdgeHandler = bottomEdgeHandler;
        GridLayoutManager layoutManager = new GridLayoutManager();
        layoutManager.J = new GridSpanSizeLookup(this, layoutManager);
        this.layoutManager = layoutManager;
        this.adapter = new ResultGridAdapter(this);
        this.lastItemCount = state.items.size();
        this.itemHeight = this.dpToPx(122);
        this.setId(View.generateViewId());
        this.setLayoutManager(this.layoutManager);
        this.setAdapter(this.adapter);
        this.setItemAnimator(null);
        this.setVerticalScrollBarEnabled(false);
        this.setPadding(this.dpToPx(4), this.dpToPx(5), this.dpToPx(4), this.dpToPx(8));
        this.setClipToPadding(false);
        // 262144 is FOCUS_AFTER_DESCENDANTS, so children get focus before the grid itself.
        this.setDescendantFocusability(262144);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        Holder holder = new Holder(this);
        // Both listener lists are created lazily here before adding to them, since they may still
        // be null.
        if (this.I == null) {
            this.I = new ArrayList<>();
        }
        this.I.add(holder);
        this.addOnLayoutChangeListener(new LayoutChangeListener(0, this));
        ScrollListener scrollListener = new ScrollListener(0, this);
        if (this.o0 == null) {
            this.o0 = new ArrayList<>();
        }
        this.o0.add(scrollListener);
    }

    /**
     * Static entry point that runs applyPendingFocus on the given grid.
     */
    public static void settleFocus(FocusGridView grid) {
        settleFocus$lambda$10(grid);
    }

    /**
     * Builds a single-line-style label that ellipsizes at the end and never takes focus, so D-pad
     * focus stays on the cards.
     */
    public static TextView createLabel(FocusGridView grid, float textSize) {
        int color = UiTheme.TEXT_PRIMARY;
        TextView view = new TextView(grid.host);
        view.setTextSize(textSize);
        view.setTextColor(color);
        view.setIncludeFontPadding(false);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setFocusable(false);
        return view;
    }

    // Prefixes the text and colours every highlight range that lies inside the text.
    public static SpannableString highlightText(SearchText text, String prefix) {
        String value;
        SpannableString string = new SpannableString(Texts.concat(prefix, value = text.text));
        for (SearchHighlight highlight : (List<SearchHighlight>) text.highlights) {
            int start = highlight.start;
            int end = highlight.end;
            // Offsets are checked against the text without the prefix and then shifted by the
            // prefix length. With a 2-character prefix and text "hello", range 1..3 becomes span
            // 3..5, while range 4..7 is skipped because 7 > 5. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            if (start >= 0 && end > start && end <= value.length()) {
                string.setSpan(new ForegroundColorSpan(UiTheme.ACCENT), prefix.length() + highlight.start, prefix.length() + end, 33);
            }
        }
        return string;
    }

    private static final void settleFocus$lambda$10(FocusGridView grid) {
        grid.applyPendingFocus();
    }

    public final boolean getExpired() {
        return this.expired;
    }

    public final void setExpired(boolean expired) {
        this.expired = expired;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final int dpToPx(int dp) {
        // The result is truncated, not rounded: 122 dp at density 1.5 gives 183 px.
        return (int) (dp * this.getResources().getDisplayMetrics().density);
    }

    public final void focusPosition(int position, boolean scroll) {
        // The upper bound is size, so a request for size targets the trailing slot after the last
        // item.
        int index = RangesKt.coerceIn(position, 0, this.state.items.size());
        Q0.Y_2 holder = this.D(index);
        View view = holder != null ? holder.a : null;
        if (view != null) {
            this.pendingFocusIndex = null;
            view.requestFocus();
        } else {
            // The target is not laid out yet: hold focus on the grid until it appears.
            this.pendingFocusIndex = index;
            // 393216 is FOCUS_BLOCK_DESCENDANTS. It is set only long enough for requestFocus to
            // land on the grid itself and not on some other child.
            this.setDescendantFocusability(393216);
            this.requestFocus();
            this.setDescendantFocusability(262144);
            // Every call from moveFocus passes true, so the layout manager is always moved toward
            // the target index there.
            if (scroll) {
                GridLayoutManager manager = this.layoutManager;
                manager.w = index;
                manager.x_3 = 0;
                Q0.w_2 pendingState = manager.y;
                if (pendingState != null) {
                    pendingState.g = -1;
                }

                manager.h0();
            }

            this.post(new DelayedTask(this, 2));
        }
    }

    /**
     * Key codes 19, 20, 21 and 22 are D-pad up, down, left and right. Rows hold two items, so up
     * and down move by 2 and left and right stay within position / 2.
     */
    public final void moveFocus(int position, int keyCode) {
        PageAggregator state = this.state;
        switch (keyCode) {
            case 19: {
                ArrayList items = state.items;
                ListingActionTask topHandler = this.topEdgeHandler;
                // From the trailing slot, up returns to the remembered selection: with
                // selectedPosition 7 and 5 items it focuses 4. With no items, up goes to the top
                // handler.
                if (position == items.size()) {
                    if (!items.isEmpty()) {
                        int target = Math.min(this.selectedPosition, CollectionsKt.getLastIndex(items));
                        this.focusPosition(target, true);
                    } else {
                        topHandler.invoke();
                    }
                } else {
                    // Position 3 moves up to 1; position 1 gives -1 and leaves through the top
                    // edge.
                    int above = position - 2;
                    if (above < 0) {
                        topHandler.invoke();
                    } else {
                        this.focusPosition(above, true);
                    }
                }
                break;
            }
            case 20: {
                ArrayList items = state.items;
                int size = items.size();
                Integer below;
                // Tests whether a row starts below the current one. With 5 items, position 3 gives
                // 4 < 5, so the target is min(5, 4) = 4, the single item on the last row. Position
                // 4 gives 6, so there is no row below.
                if ((position / 2 + 1) * 2 < size) {
                    int next = position + 2;
                    int last = size - 1;
                    below = next > last ? last : next;
                } else {
                    below = null;
                }
                if (below != null) {
                    this.focusPosition(below, true);
                } else if (!state.loading) {
                    if (position >= items.size()) {
                        this.bottomEdgeHandler.invoke();
                    } else if (state.pendingPage == null && !state.isStalled() && state.hasMore() && !this.expired) {
                        this.requestMoreItems();
                    } else {
                        this.focusPosition(items.size(), true);
                    }
                }
                break;
            }
            default: {
                int size = state.items.size();
                int next = (keyCode == 22 ? 1 : -1) + position;
                if (position < 0 || position >= size || next < 0 || next >= size || next / 2 != position / 2) {
                    next = position;
                }

                if (next != position) {
                    this.focusPosition(next, true);
                }
            }
        }

    }

    public final void requestMoreItems() {
        this.post(new DelayedTask(this, 3));
    }

    public final void onItemsChanged() {
        // When K() is true the whole update is re-posted, so nothing is diffed or notified in this
        // call.
        if (this.K()) {
            this.post(new DelayedTask(this, 1));
        } else {
            PageAggregator state = this.state;
            int count = state.items.size();
            int old = this.lastItemCount;
            // Checks whether the old trailing slot had focus before the count changes, so focus
            // can follow the new items.
            Q0.Y_2 holder = this.D(old);
            boolean hasFocus = false;
            if (holder != null) {
                View view = holder.a;
                if (view != null && view.hasFocus()) {
                    hasFocus = true;
                }
            }
            this.lastItemCount = count;
            Q0.D_2 gridAdapter = this.adapter;
            if (count > old) {
                // The adapter receives old and count - old: growing from 10 to 16 reports 6 items
                // from index 10.
                gridAdapter.a.c(old, count - old);
            }

            gridAdapter.a.b(count);
            if (count > old && hasFocus) {
                // old is the index of the first new item, so focus is handed there only if the
                // trailing slot had focus.
                this.post(new DispatchTask2(old, 0, this));
            }

            // Asks for more items only on a loaded list with more available, no queued page and no
            // stall, and only when the list is empty or this update added nothing after empty
            // pages.
            if (state.loaded && state.hasMore() && state.pendingPage == null && !state.isStalled() && (count == 0 || count == old && state.emptyPages > 0)) {
                this.requestMoreItems();
            }

        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Fits three rows into the height after padding and two 8 dp gaps. At density 1, height
        // 600 with paddings 5 and 8 gives (600 - 13 - 16) / 3 = 190, with a floor of 104 dp.
        int size = (View.MeasureSpec.getSize(heightSpec) - this.getPaddingTop() - this.getPaddingBottom() - this.dpToPx(8) * 2) / 3;
        int min = this.dpToPx(104);
        if (size < min) {
            size = min;
        }

        // Visible cards are relaid only when the height actually changes, which avoids rework on
        // every measure pass.
        if (size != this.itemHeight) {
            this.itemHeight = size;

            int childCount = this.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                Q0.Y_2 holder = this.G(this.getChildAt(i));
                CardViewHolder card;
                if (holder instanceof CardViewHolder) {
                    card = (CardViewHolder) holder;
                } else {
                    card = null;
                }

                if (card != null) {
                    card.updateLayout();
                }
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        if (!hasWindowFocus && this.hasFocus()) {
            // The position is saved only when the grid had focus as the window lost it.
            this.savedScrollPosition = this.captureScrollPosition();
        }

        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            SearchScrollPosition position = this.savedScrollPosition;
            if (position != null) {
                this.savedScrollPosition = null;
                // The saved position is cleared before posting, so it is restored at most once per
                // focus loss.
                this.postOnAnimation(new DispatchRunnable(16, this, position));
            }
        }

    }

    public final void applyPendingFocus() {
        Integer index = this.pendingFocusIndex;
        if (index != null) {
            int position = index;
            // When y_3 is false or the grid lost focus, the pending index is dropped instead of
            // applied.
            if (this.y_3 && this.hasFocus()) {
                if (this.K()) {
                    // While K() is true, the attempt is retried later by posting a DelayedTask.
                    this.post(new DelayedTask(this, 0));
                } else {
                    Q0.Y_2 holder = this.D(position);
                    if (holder != null) {
                        View item = holder.a;
                        if (item != null) {
                            this.pendingFocusIndex = null;
                            item.requestFocus();
                        }
                    }
                }
            } else {
                this.pendingFocusIndex = null;
            }
        }

    }

    public final SearchScrollPosition captureScrollPosition() {
        GridLayoutManager manager = this.layoutManager;
        int childCount = manager.u();
        // The anchor is -1 when the layout manager finds no first view, and the offset is then 0.
        View first = manager.D0(0, childCount, false);
        int pos;
        if (first == null) {
            pos = -1;
        } else {
            pos = Q0.J_2.C(first);
        }
        View view = manager.p(pos);
        Parcelable layoutState = manager.a0();
        // The offset is the view's top minus its top inset from the layout params and minus the
        // grid's top padding.
        int offset = view != null ? view.getTop() - ((Q0.K_2) view.getLayoutParams()).b.top - this.getPaddingTop() : 0;
        return new SearchScrollPosition((Q0.w_2) layoutState, pos, offset);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Arrow keys are taken only when the grid itself is focused, which is the state
        // focusPosition leaves while an item is pending. Both key down and key up are consumed,
        // but only key down moves focus.
        if (this.isFocused() && CollectionsKt.listOf(new Integer[]{19, 20, 21, 22}).contains(event.getKeyCode())) {
            if (event.getAction() == 0) {
                Integer pending = this.pendingFocusIndex;
                int position = pending != null ? pending.intValue() : this.selectedPosition;
                this.moveFocus(position, event.getKeyCode());
            }

            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

}
