/* Stand-in for PlayerControlViewLayoutManager's animator update listeners under a readable alias (never started by the plain player view). */
package app.player;

import android.animation.ValueAnimator;

public final class ControlsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;

    public ControlsUpdateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
