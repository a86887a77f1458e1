/*
 * A dismiss listener that clears the owner's active-dialog bookkeeping. While offline, it also
 * returns focus to the view the dialog was anchored on, if that view is still attached.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    public final ConnectionHolder owner;
    public final AlertDialog dialog;
    public final View anchor;

    public PopupDismissListener(ConnectionHolder owner, AlertDialog dialog, View view) {
        this.owner = owner;
        this.dialog = dialog;
        this.anchor = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ConnectionHolder owner = this.owner;
        // The bookkeeping is cleared only if this dialog is still the active one. Dismissing an
        // older dialog after a newer one opened therefore leaves the newer one recorded.
        if (owner.activeDialog == this.dialog) {
            owner.activeDialog = null;
            owner.activeAnchor = null;
        }
        // When online, focus is left wherever the dismissal put it.
        if (owner.isOnline()) {
            return;
        }
        View anchor = this.anchor;
        // A null anchor, or one already detached from its window, gets no focus request.
        if (anchor != null && anchor.isAttachedToWindow()) {
            anchor.requestFocus();
        }
    }
}
