/*
 * Handles a click on a player overlay control by calling the overlay's backHandler. Kind 0 and
 * every other kind take the same path, and the clicked view is not read.
 */
package app.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerOverlayView owner;

    public ButtonClickListener(PlayerOverlayView playerOverlayView, int kind) {
        this.kind = kind;
        this.owner = playerOverlayView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.backHandler.create();
                return;
            default:
                this.owner.backHandler.create();
                return;
        }
    }
}
