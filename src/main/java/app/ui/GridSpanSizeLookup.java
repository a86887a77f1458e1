package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends Q0.r_2 {
    public final FocusGridView owner;
    public final GridLayoutManager manager;

    public GridSpanSizeLookup(FocusGridView owner, GridLayoutManager manager) {
        super();
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public final int c(int i) {
        // The trailing status row takes manager.E spans. Each card takes one span.
        if (i == this.owner.state.items.size()) {
            return this.manager.E;
        }
        return 1;
    }
}
