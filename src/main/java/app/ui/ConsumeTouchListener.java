/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event. */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
