package app.ui;

import android.view.View;

import app.series.SearchResult;

import java.util.ArrayList;

/**
 * Sends the pressed item's series and its container view to the grid's onItemLongClick.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FocusGridView activity;
    public final GridItemHolder item;

    public ItemLongClickListener(FocusGridView p0, GridItemHolder p1) {
        this.activity = p0;
        this.item = p1;
    }

    @Override
    public final boolean onLongClick(View view) {
        FocusGridView grid = this.activity;
        ArrayList items = grid.state.items;
        GridItemHolder holder = this.item;
        SearchResult searchResult = (SearchResult) L1.j_2.S(holder.position(), items);
        if (searchResult != null) {
            grid.onItemLongClick.invoke(searchResult.series, holder.container);
        }
        // Returns true even when no item matched, so the long press is always consumed and no
        // click follows.
        return true;
    }
}
