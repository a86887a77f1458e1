/*
 * Focus listener that gives a label in a SupportChannelView the card background from UiTheme,
 * choosing the focused or unfocused drawable according to the new focus state.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final TextView label;
    public final SupportChannelView holder;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // A fresh drawable is requested on each change, for gain and loss alike, with the holder's
        // activity as context.
        switch (this.mode) {
            case 0:
                GradientDrawable cardDrawable = UiTheme.INSTANCE.getCardDrawable(this.holder.activity, z);
                this.label.setBackground(cardDrawable);
                return;
            default:
                GradientDrawable cardDrawable2 = UiTheme.INSTANCE.getCardDrawable(this.holder.activity, z);
                this.label.setBackground(cardDrawable2);
                return;
        }
    }

    public TextFocusListener(TextView textView, SupportChannelView supportChannelView, int i) {
        this.mode = i;
        this.label = textView;
        this.holder = supportChannelView;
    }
}
