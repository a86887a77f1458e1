/* Stand-in for PlayerControlViewLayoutManager's hide/fade animation listeners under the name R8's renamer left in app.player (never started by the plain player view). */
package app.player;

import android.animation.AnimatorListenerAdapter;

public final class DetailHost extends AnimatorListenerAdapter {
    public DetailHost(int kind, Object owner) {
    }
}
