/*
 * Key listener that maps D-pad keys to actions for one of three targets, picked by kind. Kind 0
 * loads a PanelController's items on down, kind 1 moves focus in MainActivity on up, and any other
 * kind drives a FocusGridView. The handled flag starts false, and only the keys named in each case
 * return true. All other keys go on to normal view handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lordavio.tv.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class KeyHandler implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int kind = this.kind;
        Object target = this.target;
        boolean handled = false;
        switch (kind) {
            case 0:
                PanelController panelController = (PanelController) target;
                if (keyCode == 20) {
                    // Keycode 20 is DPAD_DOWN. Only the first ACTION_DOWN triggers loading;
                    // held-key repeats and the key release do nothing.
                    if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                        panelController.loadItems();
                    }
                    // Both the press and the release are consumed, so the default focus search
                    // never sees DPAD_DOWN here.
                    handled = true;
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int requestCode = MainActivity.REQUEST_CODE;
                if (keyCode == 19) {
                    if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                        View view = (View) mainActivity.actionViews.get(mainActivity.lastFocusedTag);
                        // When lastFocusedTag has no entry, focus goes to the last value in
                        // actionViews' iteration order. For example, with values A, B and C it
                        // goes to C. An empty map leaves focus where it is.
                        if (view == null) {
                            // Fall back to the last action view
                            Iterable values = mainActivity.actionViews.values();
                            Object last = null;
                            if (values instanceof List) {
                                List list = (List) values;
                                if (!list.isEmpty()) {
                                    last = list.get(list.size() - 1);
                                }
                            } else {
                                Iterator iterator = values.iterator();
                                if (iterator.hasNext()) {
                                    last = iterator.next();
                                    while (iterator.hasNext()) {
                                        last = iterator.next();
                                    }
                                }
                            }
                            view = (View) last;
                        }
                        if (view != null) {
                            view.requestFocus();
                        }
                    }
                    handled = true;
                }
                break;
            default:
                FocusGridView focusGridView = (FocusGridView) target;
                switch (keyCode) {
                    case 19:
                        // Keycode 19 is DPAD_UP. Unlike the other kinds, repeats are not filtered,
                        // so holding the key keeps calling moveFocus.
                        if (event.getAction() == 0) {
                            focusGridView.moveFocus(focusGridView.state.items.size(), keyCode);
                        }
                        handled = true;
                        break;
                    case 20:
                        // Every ACTION_DOWN, repeats included, calls bottomEdgeHandler.a().
                        if (event.getAction() == 0) {
                            focusGridView.bottomEdgeHandler.a();
                        }
                        handled = true;
                        break;
                    // DPAD_LEFT and DPAD_RIGHT are consumed with no action, so focus cannot leave
                    // the grid sideways.
                    case 21:
                    case 22:
                        handled = true;
                        break;
                }
        }
        // Only keys handled above return true; any other key goes on to the view's default
        // handling.
        return handled;
    }
}
