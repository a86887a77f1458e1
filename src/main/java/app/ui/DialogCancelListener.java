/*
 * Resets its CancelTarget through target.reset() each time the dialog it is attached to is
 * cancelled, and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CancelTarget target;

    public DialogCancelListener(CancelTarget cancelTarget) {
        this.target = cancelTarget;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.target.reset();
    }
}
