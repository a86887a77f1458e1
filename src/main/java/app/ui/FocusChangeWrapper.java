/*
 * Wraps an optional focus listener so that the wrapped listener always runs first on every focus
 * change. Then, only when the view gains focus and the search panel is not suppressing focus
 * handling, it clears the panel's loading flag. It also posts a DispatchTask with this label and
 * board to the panel's main handler, so that work runs after the current focus callback returns.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.series.DiscoverBoard;

public final class FocusChangeWrapper implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;
    public final TextView label;
    public final SearchPanel owner;
    public final DiscoverBoard selection;

    public FocusChangeWrapper(View.OnFocusChangeListener onFocusChangeListener, SearchPanel searchPanel, DiscoverBoard discoverBoard, TextView textView) {
        this.delegate = onFocusChangeListener;
        this.owner = searchPanel;
        this.selection = discoverBoard;
        this.label = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, z);
        }
        if (z) {
            SearchPanel searchPanel = this.owner;
            // While suppressFocus is set, gaining focus runs only the wrapped listener.
            if (!searchPanel.suppressFocus) {
                DiscoverBoard discoverBoard = this.selection;
                String str = discoverBoard.id;
                RequestState pageState = searchPanel.state;
                pageState.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
                pageState.loading = false;
                searchPanel.mainHandler.post(new DispatchTask(searchPanel, this.label, discoverBoard, 1));
            }
        }
    }
}
