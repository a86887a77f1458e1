/*
 * Click handler shared by two kinds of Navigator buttons, chosen by mode. Mode 0 goes back through
 * history if there is any, else opens a pending page, else refreshes. Any other mode, while
 * locked, stops the timer, pushes lockUntil 30 minutes ahead, shows a hint and restarts the timer;
 * when not locked it refreshes.
 */
package app.ui;

import android.view.View;
import com.lordavio.tv.R;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int mode;
    public final Navigator owner;

    public ClickActionListener2(Navigator owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (owner.hasHistory) {
                    owner.popPage();
                } else if (owner.pendingPage != null) {
                    owner.openPage(true);
                } else {
                    owner.refresh(true);
                }
                break;
            default:
                if (owner.locked) {
                    owner.stopTimer();
                    // Lock for 30 minutes.
                    owner.lockUntil = System.currentTimeMillis() + 1800000L;
                    owner.showToast(LocalizedStrings.getString(R.string.rollback_hint));
                    owner.startTimer();
                } else {
                    owner.refresh(true);
                }
                break;
        }
    }
}
