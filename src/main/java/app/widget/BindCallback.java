package app.widget;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.MediaState;
import app.ui.RecommendPlayerController;

/**
 * Kind 4 is the recommendation preview's seek action (its controls' setSeek): a left or right
 * press (direction -1 or 1) moves the preview by 10 s, one more step for every 10 key repeats,
 * as the main player's controls do. RecommendPlayerController.seekTo clamps the target.
 */
public final class BindCallback implements X1.p_2 {
    public final int kind;
    public final RecommendPlayerController controller;

    public BindCallback(int kind, RecommendPlayerController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object d(Object direction, Object repeat) {
        MediaState session = controller.session;
        ExoPlayer player = session != null ? session.player : null;
        if (player != null) {
            long step = 10000L * (1 + ((Integer) repeat) / 10);
            controller.seekTo(player.getCurrentPosition() + ((Integer) direction) * step);
        }
        return kotlin.Unit.INSTANCE;
    }
}
