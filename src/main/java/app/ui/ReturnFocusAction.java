/*
 * Returns focus after an overlay closes. It always clears the activity's hudView, but it touches
 * focus and the HUD only when the library is ready and the current screen is "player". The target
 * is focused only if it is still attached to a window, and refreshHud chooses between refreshing
 * the player HUD and hiding it.
 */
package app.ui;

import android.view.View;

import app.function.Action;
import com.lordavio.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnFocusAction implements Action {
    public final MainActivity activity;
    public final View focusTarget;
    public final boolean refreshHud;

    public ReturnFocusAction(MainActivity activity, View focusTarget, boolean refreshHud) {
        this.activity = activity;
        this.focusTarget = focusTarget;
        this.refreshHud = refreshHud;
    }

    @Override
    public final Object run() {
        MainActivity mainActivity = this.activity;
        mainActivity.hudView = null;
        if (mainActivity.libraryReady && Intrinsics.areEqual(mainActivity.currentScreen, "player")) {
            View view = this.focusTarget;
            if (view.isAttachedToWindow()) {
                view.requestFocus();
            }
            if (this.refreshHud) {
                mainActivity.refreshPlayerHud();
            } else {
                mainActivity.hideHud();
            }
        }
        return Unit.INSTANCE;
    }
}
