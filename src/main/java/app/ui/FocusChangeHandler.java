/*
 * Focus listener whose type picks the reaction. Type 0 restyles a PreviewView's action button for
 * the focused or unfocused state. Type 1 makes PlaybackControls schedule auto-hide on focus gain
 * only. Any other type calls menuHandler.a() on PlayerOverlayView.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    public final ViewGroup container;

    public FocusChangeHandler(ViewGroup viewGroup, int type) {
        this.type = type;
        this.container = viewGroup;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.type) {
            case 0:
                PreviewView previewView = (PreviewView) this.container;
                previewView.actionButton.setBackground(UiTheme.INSTANCE.getCardDrawable(previewView.activity, hasFocus));
                break;
            case 1:
                if (hasFocus) {
                    ((PlaybackControls) this.container).scheduleAutoHide();
                    break;
                }
                break;
            // This branch runs on both gaining and losing focus, because hasFocus is not checked.
            default:
                ((PlayerOverlayView) this.container).menuHandler.a();
                break;
        }
    }
}
