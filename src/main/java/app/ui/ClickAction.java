/*
 * Click listener that runs its stored action on every click. The mode value selects a switch
 * branch, and every branch, including unknown modes, calls the same action once.
 */
package app.ui;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final X1.a_2 action;

    public ClickAction(X1.a_2 onRecommendPlay, int mode) {
        this.mode = mode;
        this.action = onRecommendPlay;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        X1.a_2 action = this.action;
        switch (mode) {
            case 0:
                action.a();
                return;
            case 1:
                action.a();
                return;
            default:
                action.a();
                return;
        }
    }
}
