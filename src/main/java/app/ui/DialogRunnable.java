/*
 * Builds a LocalServer from the stored name and content, wiring in a MultiCallback and a
 * ReaderTask that both get the settings and the dialog. It then reports the outcome by posting a
 * DialogMessage to the Handler held in request.handler, so the result is handled on that handler's
 * thread. Success posts kind 4 with the new server, and any exception posts kind 5 with the
 * exception.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.series.LocalServer;

public final class DialogRunnable implements Runnable {
    public final String name;
    public final String content;
    public final ClientSettings request;
    public final AlertDialog dialog;
    public final View anchor;
    public final LibrarySyncAction callback;
    public final LinearLayout tabsContainer;

    public DialogRunnable(String str, String str2, ClientSettings request, AlertDialog alertDialog, View view, LibrarySyncAction librarySyncAction, LinearLayout linearLayout) {
        this.name = str;
        this.content = str2;
        this.request = request;
        this.dialog = alertDialog;
        this.anchor = view;
        this.callback = librarySyncAction;
        this.tabsContainer = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.name;
        String str2 = this.content;
        ClientSettings request = this.request;
        AlertDialog alertDialog = this.dialog;
        View view = this.anchor;
        LibrarySyncAction librarySyncAction = this.callback;
        LinearLayout linearLayout = this.tabsContainer;
        try {
            // The success post sits inside the try, so an exception thrown while posting it also
            // produces the kind-5 failure message.
            LocalServer localServer = new LocalServer(str, str2, new MultiCallback(request, alertDialog, view, librarySyncAction), new ReaderTask(request, alertDialog, linearLayout, 10));
            ((Handler) request.handler).post(new DialogMessage(request, alertDialog, localServer, linearLayout, 4));
        } catch (Exception e) {
            ((Handler) request.handler).post(new DialogMessage(request, alertDialog, linearLayout, e, 5));
        }
    }
}
