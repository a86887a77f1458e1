/*
 * Handles hardware keys in a dialog, feeding digit keys and delete into the ClientSettings PIN
 * helpers along with the input, state and two text views it was built with.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

public final class DigitKeyListener implements DialogInterface.OnKeyListener {
    public final Y1.n_2 pinInput;
    public final Y1.k_2 pinState;
    public final TextView statusText;
    public final TextView hintText;

    public DigitKeyListener(Y1.n_2 pinInput, Y1.k_2 pinState, TextView statusText, TextView hintText) {
        this.pinInput = pinInput;
        this.pinState = pinState;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key codes 7..16 are the digits 0..9, 67 is delete.
        if (7 <= keyCode && keyCode < 17) {
            // Acts only on action 0 (ACTION_DOWN) but still returns true for the release, so the
            // whole keypress is consumed. For example, key code 12 appends "5".
            if (event.getAction() == 0) {
                ClientSettings.appendPinDigit(this.pinState, this.pinInput, this.statusText, this.hintText, String.valueOf(keyCode - 7));
            }
            return true;
        } else if (keyCode != 67) {
            return false;
        } else {
            if (event.getAction() == 0) {
                ClientSettings.deletePinDigit(this.pinInput, this.pinState, this.statusText);
            }
            return true;
        }
    }
}
