/*
 * Click handler for one option, at index index, of a choice dialog. With cancelOnClick, it
 * dismisses the dialog and posts a PostedTask carrying the index, onResult and the host to the
 * host's handler. Otherwise it calls onResult directly. If the dialog is still showing, it then
 * reloads the option labels from load and writes them into container's TextView children by
 * position.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sync.ArrayUtils;
import app.functions.Action;
import app.functions.ResultCallback;
import app.tasks.PostedTask;

public final class DialogClickListener2 implements View.OnClickListener {
  public final boolean cancelOnClick;
  public final Dialog dialog;
  public final ClientSettings host;
  public final ResultCallback onResult;
  public final int index;
  public final Action load;
  public final LinearLayout container;

  public DialogClickListener2(
      boolean cancelOnClick,
      Dialog dialog,
      ClientSettings host,
      ResultCallback onResult,
      int n,
      Action load,
      LinearLayout container) {
    this.cancelOnClick = cancelOnClick;
    this.dialog = dialog;
    this.host = host;
    this.onResult = onResult;

    this.index = n;
    this.load = load;
    this.container = container;
  }

  /** Either closes the dialog and posts the choice, or reports it and refreshes the option labels. */
  @Override
  public void onClick(View v) {
    if (cancelOnClick) {
      dialog.dismiss();
      ClientSettings host = this.host;
      Handler handler = (Handler) host.handler;
      // Posting instead of calling lets the dismissal finish before onResult runs.
      PostedTask task = new PostedTask(index, 4, onResult, host);
      handler.post(task);
      return;
    }
    this.onResult.accept(this.index);
    if (this.dialog.isShowing()) {
      int i = 0;
      // Label i goes to child i. Children that are not TextViews, or positions past the last child
      // where getChildAt returns null, are skipped.
      for (Object element : (Iterable) this.load.call()) {
        int index_ = i++;
        // The index can only go negative if the counter wraps past Integer.MAX_VALUE; that case
        // throws instead of using a negative position.
        if (index_ < 0) {
          ArrayUtils.throwIndexOverflow();
          throw null;
        }
        String text = (String) element;
        View currentView = this.container.getChildAt(index_);
        TextView textView = currentView instanceof TextView ? (TextView) currentView : null;
        if (textView != null) textView.setText(text);
      }
    }
  }
}
