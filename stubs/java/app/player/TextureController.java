/* Stand-in for androidx.media3.ui.PlayerControlView under a readable alias: PlayerView's controller; the plain player view builds none, so it only holds its parts. */
package app.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TextureController extends FrameLayout {
    public E.T_2 player;
    public boolean controlsVisible;
    public View anchor;
    public final PopupWindow dialog;
    public final PopupWindow popup;
    public final LabelArray labels = new LabelArray(2);
    public final CopyOnWriteArrayList<ControllerListener> listeners = new CopyOnWriteArrayList<>();
    public int margin;
    public final OptionsMenu optionsMenu = new OptionsMenu(this);
    public final TrackMenu trackMenu = new TrackMenu();
    private int showTimeoutMs = 5000;

    public TextureController(Context context) {
        super(context);
        dialog = new PopupWindow(context);
        popup = dialog;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void hide() {
        setControlsVisible(false);
    }

    public void showMenu(TrackMenu menu, View anchor) {
        this.anchor = anchor;
    }

    public void showMenu(OptionsMenu menu, View anchor) {
        this.anchor = anchor;
    }

    public void updateLayout() {
        requestLayout();
    }

    public void release() {
        dialog.dismiss();
        player = null;
    }
}
