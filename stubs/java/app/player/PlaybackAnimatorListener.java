/* Stand-in for PlayerControlViewLayoutManager's show-animation listeners under a readable alias (never started by the plain player view). */
package app.player;

import android.animation.AnimatorListenerAdapter;

public final class PlaybackAnimatorListener extends AnimatorListenerAdapter {
    public PlaybackAnimatorListener(Object owner, TextureController controller, int kind) {
    }
}
