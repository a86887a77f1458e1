/* Stand-in for androidx.core.widget.TextViewCompat's ActionMode callback wrapper under a readable name: hands every call on to the wrapped callback. */
package app.compat;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    private final ActionMode.Callback callback;

    public ActionModeCallbackWrapper(ActionMode.Callback callback, TextView textView) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.callback.onDestroyActionMode(mode);
    }
}
