/*
 * Click handler for one value option, choosing among three actions by comparing its label with two
 * localized strings.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import com.lordavio.tv.R;

public final class ValueClickListener implements View.OnClickListener {
    public final TextView hintView;
    public final String label;
    public final Y1.n_2 state;
    public final Y1.k_2 flag;
    public final TextView valueView;

    public ValueClickListener(Y1.k_2 flag, Y1.n_2 state, TextView valueView, TextView hintView, String label) {
        this.label = label;
        this.state = state;
        this.flag = flag;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    @Override
    public final void onClick(View v) {
        Y1.k_2 flag = this.flag;
        Y1.n_2 state = this.state;
        TextView valueView = this.valueView;
        String label = this.label;
        // The label is compared with the string in the current locale, so a label saved under
        // another locale would take the last branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(label, LocalizedStrings.getString(R.string.value_clear))) {
            // Clearing empties state.g, resets flag.g to false and shows a dash in place of a
            // value.
            state.g = "";
            flag.g = false;
            valueView.setText("—");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(label, LocalizedStrings.getString(R.string.value_custom))) {
            ClientSettings.promptValue(state, flag, valueView);
        } else {
            // Any label other than the two special ones is applied as the value itself, along with
            // hintView.
            ClientSettings.selectValue(flag, state, valueView, this.hintView, label);
        }
    }
}
