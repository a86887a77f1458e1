package app.ui;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.series.LocalServer;

/**
 * The outcome of starting the LAN-transfer server (DialogRunnable), applied on the toolkit's
 * handler: kind 4 shows the address and code to type on the phone, kind 5 the failure. A server
 * whose dialog is already gone is closed at once, so no socket stays open behind a closed dialog.
 */
public final class DialogMessage implements Runnable {
    public final ClientSettings tools;
    public final AlertDialog dialog;
    public final LocalServer server;
    public final LinearLayout container;
    public final Exception error;
    public final int kind;

    public DialogMessage(ClientSettings tools, AlertDialog dialog, LocalServer server, LinearLayout container, int kind) {
        this.tools = tools;
        this.dialog = dialog;
        this.server = server;
        this.container = container;
        this.error = null;
        this.kind = kind;
    }

    public DialogMessage(ClientSettings tools, AlertDialog dialog, LinearLayout container, Exception error, int kind) {
        this.tools = tools;
        this.dialog = dialog;
        this.server = null;
        this.container = container;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean showing = this.tools.getDialog() == this.dialog;
        switch (this.kind) {
            case 4:
                if (!showing) {
                    this.server.close();
                    return;
                }
                // DismissListener closes it when this layer is popped.
                this.tools.localServer = this.server;
                TextView address = this.tools.createLabel(this.server.url, 22.0f);
                address.setTextColor(UiTheme.ACCENT);
                this.container.addView(address);
                this.container.addView(this.tools.createLabel(this.server.code, 28.0f));
                return;
            default:
                if (showing) {
                    String message = this.error.getMessage();
                    this.container.addView(this.tools.createLabel(message == null ? this.error.toString() : message, 17.0f));
                }
                return;
        }
    }
}
