/*
 * Sets up a TextView as a cell that fills the row width, wraps its height, centers its text on at
 * most two lines and stands at least 42 dp tall. It is focusable by key and by touch, and its
 * focus, click and key listeners all act on the owning FocusGridView.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends Q0.Y_2 {
    public final FocusGridView fragment;
    public final TextView title;

    public TextViewHolder(FocusGridView focusGridView, TextView textView) {
        super(textView);
        this.fragment = focusGridView;
        this.title = textView;
        textView.setId(View.generateViewId());
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        // 17 is Gravity.CENTER; the -1 and -2 below are MATCH_PARENT and WRAP_CONTENT.
        textView.setGravity(17);
        textView.setMinHeight(focusGridView.dpToPx(42));
        textView.setMaxLines(2);
        textView.setLayoutParams(new Q0.K_2(-1, -2));
        textView.setOnFocusChangeListener(new FocusHighlighter(7, this, focusGridView));
        textView.setOnClickListener(new ClickActionListener(1, focusGridView));
        textView.setOnKeyListener(new KeyHandler(2, focusGridView));
    }
}
