/*
 * Key listener that opens an item's menu from the remote's MENU key. It consumes both the down and
 * up events but acts only on the up event, first storing the item id as the last focused tag.
 * Other keys return false so normal handling continues.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import app.series.SeriesInfo;
import com.lordavio.tv.MainActivity;

public final class MenuKeyListener implements View.OnKeyListener {
    public final MainActivity activity;
    public final SeriesInfo item;
    public final LinearLayout container;

    public MenuKeyListener(MainActivity activity, SeriesInfo item, LinearLayout container) {
        this.activity = activity;
        this.item = item;
        this.container = container;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int requestCode = MainActivity.REQUEST_CODE;
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.lastFocusedTag = item.id;
            activity.showItemMenu(item, container, 0);
        }
        return true;
    }
}
