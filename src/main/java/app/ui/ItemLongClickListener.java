/*
 * Finds the long-pressed card's entry in grid.state.items at the moment of the press, not when the
 * listener is built.
 */
package app.ui;

import android.view.View;

import app.series.SearchResult;

import java.util.ArrayList;

/**
 * Sends the pressed item's series and its container view to the grid's more handler.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FocusGridView activity;
    public final CardViewHolder item;

    public ItemLongClickListener(FocusGridView p0, CardViewHolder p1) {
        this.activity = p0;
        this.item = p1;
    }

    @Override
    public final boolean onLongClick(View view) {
        FocusGridView grid = this.activity;
        ArrayList items = grid.state.items;
        CardViewHolder holder = this.item;
        SearchResult searchResult = (SearchResult) L1.j_2.S(holder.b(), items);
        // When the lookup yields null, nothing is forwarded, but returning true still reports the
        // long press as consumed.
        if (searchResult != null) {
            grid.more.d(searchResult.series, holder.container);
        }
        return true;
    }
}
