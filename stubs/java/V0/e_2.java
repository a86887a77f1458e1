/* Stand-in for a window-focus observer under R8's renamed name V0.e_2: it only needs to be a listener. */
package V0;

import android.view.ViewTreeObserver;

public final class e_2 implements ViewTreeObserver.OnWindowFocusChangeListener {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
