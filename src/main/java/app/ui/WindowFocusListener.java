/*
 * Each time the dialog's window gains focus, immersive mode is applied to that window again. On
 * every focus change, gained or lost, the host's focusAction runs afterwards.
 */
package app.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ClientSettings host;
    public final Dialog dialog;

    public WindowFocusListener(final ClientSettings host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        final ClientSettings host = this.host;
        if (hasFocus) {
            final Window window = this.dialog.getWindow();
            ClientSettings.applyImmersiveMode(window);
        }
        ((X1.a_2) host.focusAction).execute();
    }
}
