package app.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final Request host;
    public final Dialog dialog;

    public WindowFocusListener(final Request host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        final Request host = this.host;
        // Immersive mode is reapplied only on gaining focus, but focusAction runs on every change.
        if (hasFocus) {
            final Window window = this.dialog.getWindow();
            Request.applyImmersiveMode(window);
        }
        ((ActionListener3)host.focusAction).execute();
    }
}
