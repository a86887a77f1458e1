/*
 * Restores the dialog stack when a dialog closes. Work is done only if this listener's anchor
 * layer is the value L1.j_2.W gives for the host's layer list. In that case an entry is removed
 * from the list, the shared local server is closed and cleared, and the next layer W reports is
 * refreshed, shown and focused. If no layer remains, focus goes back to the entry view. The stored
 * callback and the main task run only on that path.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import app.series.LocalServer;
import webview.support.BoundaryAdapter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final X1.a_2 callback;
    public final ClientSettings dialogs;
    public final View entry;
    public final Layer anchor;

    public DismissListener(ClientSettings clientSettings, Layer layer, View view, X1.a_2 action) {
        this.dialogs = clientSettings;
        this.anchor = layer;
        this.entry = view;
        this.callback = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ClientSettings clientSettings = this.dialogs;
        ArrayList arrayList = (ArrayList) ((BoundaryAdapter) clientSettings.dialogHost).delegate;
        // Returning here skips every later step, including the callback and the main task.
        if (L1.j_2.W(arrayList) != this.anchor) {
            return;
        }
        arrayList.remove(L1.k_2.z(arrayList));
        LocalServer localServer = (LocalServer) clientSettings.localServer;
        if (localServer != null) {
            localServer.close();
        }
        // Cleared even when it was already null, so later layers never see the closed server.
        clientSettings.localServer = null;
        Layer last2 = (Layer) L1.j_2.W(arrayList);
        if (last2 != null) {
            last2.refresh.invoke();
            last2.window.show();
            View view = last2.contentView;
            if (view != null) {
                view.requestFocus();
            }
        }
        // Focus returns to the entry view only when no layer is left and the view is still
        // attached to a window.
        if (L1.j_2.W(arrayList) == null) {
            View last = this.entry;
            if (last != null && last.isAttachedToWindow()) {
                last.requestFocus();
            }
        }
        this.callback.a();
        ((MainActionTask) clientSettings.mainTask).invoke();
    }
}
