/*
 * A focus listener for a title inside a horizontal strip. Every focus change restyles the title
 * for its selected and focused state. Gaining focus posts a scroll step onto the title's message
 * queue. For a title that is not already selected, it also posts a step carrying its position and
 * item onto the activity's main handler.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

public final class ScrollFocusListener2 implements View.OnFocusChangeListener {
    public final TextView title;
    public final boolean selected;
    public final MainActivity activity;
    public final HorizontalScrollView scroll;
    public final int position;
    public final Object item;

    public ScrollFocusListener2(TextView title, boolean selected, MainActivity activity, HorizontalScrollView scroll, int position, Object item) {
        this.title = title;
        this.selected = selected;
        this.activity = activity;
        this.scroll = scroll;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView title = this.title;
        boolean z = this.selected;
        MainActivity.applyTextStyle(title, this.activity, z, hasFocus);
        if (hasFocus) {
            TextView title2 = this.title;
            // Posted to the title rather than run inline, so the scroll step runs after the focus
            // callback returns.
            title2.post(new DispatchTask(title2, this.scroll, this.activity, 3));
            // A title that is already selected skips this post, so focusing the current entry
            // again does not re-trigger it.
            if (!z) {
                MainActivity mainActivity = this.activity;
                mainActivity.mainHandler.post(new ResultRunnable(mainActivity, this.position, this.title, this.item, 7, false));
            }
        }
    }
}
