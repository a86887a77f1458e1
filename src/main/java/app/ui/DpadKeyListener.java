/*
 * A key listener on a section's view that takes over the D-pad down key. It consumes every
 * down-key event but acts only on the first press. It then either moves focus to the next view
 * below or asks the activity to restore focus for the section.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

public final class DpadKeyListener implements View.OnKeyListener {
    public final Object section;
    public final boolean focused;
    public final TextView view;
    public final MainActivity activity;

    public DpadKeyListener(Object section, boolean focused, TextView view, MainActivity activity) {
        this.section = section;
        this.focused = focused;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = MainActivity.REQUEST_CODE;
        // 20 is KeyEvent.KEYCODE_DPAD_DOWN. All other keys are left unconsumed.
        if (i != 20) {
            return false;
        }
        // Action 0 is ACTION_DOWN. Key-up events and auto-repeats still return true, so holding
        // the key does not move focus again.
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            if (this.section == SettingsKind.SETTINGS && this.focused) {
                // 130 is View.FOCUS_DOWN. Only the settings section with the focused flag set
                // searches downward itself.
                View targetView = this.view.focusSearch(130);
                if (targetView != null) {
                    targetView.requestFocus();
                }
            } else {
                MainActivity.restoreFocus$default(this.section, this.focused, this.activity);
            }
        }
        return true;
    }
}
