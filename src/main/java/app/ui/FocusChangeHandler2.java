/*
 * Restyles the search panel's filter button, search tab or submit button as focus moves, chosen by
 * kind. For the first two, it also clears the panel's grid-focus flag when focus arrives while
 * suppressFocus is off. Each branch reads a late-initialised view and throws the
 * uninitialised-property exception if that view is still null.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final int kind;
    public final SearchPanel host;

    public FocusChangeHandler2(SearchPanel screen, int i) {
        this.kind = i;
        this.host = screen;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                SearchPanel screen = this.host;
                View filterView = screen.filterButton;
                if (filterView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                    throw null;
                }
                // Focus inverts the button's colours. When focused it gets a TEXT_PRIMARY card
                // with BACKGROUND text, and when unfocused a SURFACE card with TEXT_PRIMARY text.
                int color;
                if (z) {
                    color = UiTheme.TEXT_PRIMARY;
                } else {
                    color = UiTheme.SURFACE;
                }
                filterView.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, screen.activity, color, 0, 12));
                TextView textView = screen.filterButton;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                    throw null;
                }
                int textColor;
                if (z) {
                    textColor = UiTheme.BACKGROUND;
                } else {
                    textColor = UiTheme.TEXT_PRIMARY;
                }
                textView.setTextColor(textColor);
                // While suppressFocus is set, focus still restyles the button but leaves
                // state.gridFocused untouched.
                if (z && !screen.suppressFocus) {
                    screen.state.gridFocused = false;
                }
                return;
            }
            case 1: {
                SearchPanel screen = this.host;
                TextView textView = screen.searchTab;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchTab");
                    throw null;
                }
                screen.styleTab(textView, z);
                if (z && !screen.suppressFocus) {
                    screen.state.gridFocused = false;
                    // The tab action is posted rather than run here. TabUpdateTask kind 1 checks
                    // again that the tab is still attached and focused before it calls
                    // onSearchTabFocused.
                    screen.mainHandler.post(new TabUpdateTask(screen, 1));
                }
                return;
            }
            default: {
                SearchPanel screen = this.host;
                TextView textView = screen.submitButton;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                    throw null;
                }
                // The submit button only changes its style here and never touches gridFocused.
                screen.styleTab(textView, z);
                return;
            }
        }
    }
}
