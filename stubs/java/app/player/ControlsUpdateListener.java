/* Stand-in for PlayerControlViewLayoutManager's animator update listeners under a readable alias (never started by the plain player view). */
package app.player;

import android.animation.ValueAnimator;

public final class ControlsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ControlsUpdateListener(int kind, Object owner) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
