/* Stand-in for androidx.media3.ui.PlayerView under R8's renamed name: the plain player view (see app.player.InvalidatableView) with the setters the app calls. */
package J0;

import android.content.Context;
import androidx.media3.common.Player;

public final class D_2 extends app.player.InvalidatableView {
    private final Player.Listener redraw = new Player.Listener() {
        @Override
        public void y(int state) {
            invalidate();
        }

        @Override
        public void H(boolean playWhenReady) {
            invalidate();
        }

        @Override
        public void A(int reason, E.S_2 oldPosition, E.S_2 newPosition) {
            invalidate();
        }

        @Override
        public void b(E.M_2 error) {
            invalidate();
        }
    };

    public D_2(Context context) {
        super(context);
    }

    public Player getPlayer() {
        return (Player) player;
    }

    /** Moves the view to another player (or none); the view listens to the player it shows. */
    public void setPlayer(Player newPlayer) {
        if (newPlayer == player) {
            return;
        }
        if (player != null) {
            ((Player) player).removeListener(redraw);
        }
        player = (E.T_2) newPlayer;
        if (newPlayer != null) {
            newPlayer.addListener(redraw);
        }
        invalidate();
    }

    public void setUseController(boolean useController) {
        controllerEnabled = useController;
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
    }

    public void setShowBuffering(int showBuffering) {
    }
}
