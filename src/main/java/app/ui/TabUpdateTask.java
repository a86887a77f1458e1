/*
 * A Runnable posted for a SearchPanel. By kind, it updates the filter row's more-arrow, reacts to
 * the search tab still holding focus, or restores grid focus. Each branch checks destroyed first,
 * because the panel can be torn down between posting and running.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabUpdateTask implements Runnable {
    public final int kind;
    public final SearchPanel host;

    public TabUpdateTask(SearchPanel screen, int i) {
        this.kind = i;
        this.host = screen;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SearchPanel screen = this.host;
        switch (i) {
            case 0:
                boolean destroyed = screen.destroyed;
                View view = screen.moreArrow;
                if (!destroyed) {
                    int groupWidth;
                    // While the arrow is visible, its width is added to the scroll width, so the
                    // arrow's own space does not count as overflow. For example, a row of 900, a
                    // scroll of 800 and an arrow of 60 give 900 <= 860, which is false, so the
                    // arrow stays at 0 (visible).
                    if (view.getVisibility() == 0) {
                        groupWidth = view.getWidth();
                    } else {
                        groupWidth = 0;
                    }
                    // Hide the arrow when the row already fits
                    view.setVisibility(screen.filterRow.getWidth() <= screen.filterScroll.getWidth() + groupWidth ? 8 : 0);
                    return;
                }
                return;
            case 1:
                if (!screen.destroyed && !screen.isActive && !screen.suppressFocus) {
                    View searchTab = screen.searchTab;
                    if (searchTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchTab");
                        throw null;
                    }
                    // Focus may have moved after the post, so the tab must still be attached and
                    // focused when this runs.
                    if (searchTab.isAttachedToWindow() && searchTab.hasFocus()) {
                        screen.onSearchTabFocused();
                    }
                }
                return;
            default:
                if (!screen.destroyed && !screen.isActive && screen.state.loading) {
                    FocusGridView focusGridView = screen.grid;
                    if (focusGridView != null) {
                        // The saved focusedPosition is applied only while state.loading is set. A
                        // null grid skips this step.
                        focusGridView.focusPosition(screen.state.focusedPosition, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
