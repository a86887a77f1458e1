/*
 * Submits the search box's text on any editor action, whatever the action id or key event, and
 * returns true so the event counts as handled.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText searchBox;

    public SearchActionListener(EditText editText, MainActivity mainActivity) {
        this.searchBox = editText;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i3, KeyEvent keyEvent) {
        MainActivity.submitSearch(this.searchBox, this.activity);
        return true;
    }
}
