/*
 * Calls the stored action's a() on every dialog click, whatever the dialog or button, and discards
 * the returned value.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final X1.a_2 action;

    public DismissClickListener(X1.a_2 action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.a();
    }
}
