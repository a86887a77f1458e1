/*
 * Submits the current search box text whenever the keyboard reports any editor action.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchPanel owner;

    public SearchEditorListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId and event are ignored, so every action, including a null event, submits.
        // Returning true marks the action handled.
        SearchPanel owner = this.owner;
        EditText input = owner.searchInput;
        owner.submitSearch(input.getText().toString());
        return true;
    }
}
