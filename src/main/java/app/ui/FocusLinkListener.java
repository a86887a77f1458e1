/*
 * Focus listener that first passes every event on to an optional delegate. When its view gains
 * focus while the activity's current tab differs from the expected one, it then posts a
 * ResultRunnable of kind 6 carrying the position and title view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

public final class FocusLinkListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;
    public final TabKind expected;
    public final MainActivity activity;
    public final int position;
    public final TextView titleView;

    public FocusLinkListener(View.OnFocusChangeListener onFocusChangeListener, TabKind playbackMode, MainActivity mainActivity, int position, TextView textView) {
        this.delegate = onFocusChangeListener;
        this.expected = playbackMode;
        this.activity = mainActivity;
        this.position = position;
        this.titleView = textView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int requestCode = MainActivity.REQUEST_CODE;
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        // The delegate runs first and on every event, including focus loss and the case where the
        // tab already matches.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
        if (!hasFocus || this.activity.currentTab == this.expected) {
            return;
        }
        // The runnable is posted rather than run inline, so it runs after this focus callback has
        // returned.
        this.activity.mainHandler.post(new ResultRunnable(this.activity, this.position, this.titleView, this.expected, 6));
    }
}
