/*
 * Key handler for one search-result item in a SearchPanel: the menu key opens the item menu
 * anchored on the given view, and D-pad down from the tail of the list moves focus to the panel's
 * actions button. Every other key returns false, so the view's normal handling still applies.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.series.RankedSeries;

import java.util.List;

public final class KeyNavigationListener implements View.OnKeyListener {
    public final SearchPanel owner;
    public final List items;
    public final int index;
    public final View anchor;
    public final int count;
    public final List list;
    public final TextView first;
    public final TextView second;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SearchPanel searchPanel = this.owner;
        int i2 = this.index;
        // 82 = menu key, 20 = D-pad down
        if (i == 82) {
            // Only action 1 opens the menu; the key's other actions are still consumed, so default
            // menu handling never sees them.
            if (keyEvent.getAction() == 1) {
                searchPanel.itemCallbacks.showItemMenu(((RankedSeries) this.items.get(i2)).series, this.anchor);
                return true;
            }
            return true;
        } else if (i != 20 || i2 + this.count < this.list.size() || this.first.isFocusable() || this.second.isFocusable()) {
            return false;
        } else {
            // Only the first down event moves focus; repeats and other actions are consumed
            // without effect, and a null actionsButton throws.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                View view2 = searchPanel.actionsButton;
                if (view2 != null) {
                    view2.requestFocus();
                    return true;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsButton");
                throw null;
            }
            return true;
        }
    }

    public KeyNavigationListener(SearchPanel searchPanel, List list, int i, View view, int i2, List list2, TextView textView, TextView textView2) {
        this.owner = searchPanel;
        this.items = list;
        this.index = i;
        this.anchor = view;
        this.count = i2;
        this.list = list2;
        this.first = textView;
        this.second = textView2;
    }
}
