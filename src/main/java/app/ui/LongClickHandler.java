/*
 * Long-press handler for a series card that opens the item menu, either through a SearchPanel's
 * item callbacks (mode 0) or through MainActivity (any other mode). The target is held as a
 * KeyEvent.Callback and cast according to the mode, so a target that does not match its mode fails
 * with a ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.series.SeriesInfo;
import com.lordavio.tv.MainActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;
    public final KeyEvent.Callback target;
    public final SeriesInfo item;
    public final LinearLayout container;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.mode;
        LinearLayout linearLayout = this.container;
        SeriesInfo seriesInfo = this.item;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ((SearchPanel) callback).itemCallbacks.showItemMenu(seriesInfo, linearLayout);
                return true;
            default:
                // Stores the series id as lastFocusedTag before opening the menu; both branches
                // return true to consume the long press.
                MainActivity mainActivity2 = (MainActivity) callback;
                int i2 = MainActivity.REQUEST_CODE;
                mainActivity2.lastFocusedTag = seriesInfo.id;
                mainActivity2.showItemMenu(seriesInfo, linearLayout, 0);
                return true;
        }
    }

    public LongClickHandler(KeyEvent.Callback callback, SeriesInfo seriesInfo, LinearLayout linearLayout, int i) {
        this.mode = i;
        this.target = callback;
        this.item = seriesInfo;
        this.container = linearLayout;
    }
}
