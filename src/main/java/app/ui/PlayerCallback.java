package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The preview controls' position source. Kind 5 reads the recommendation preview's current
 * player; without one the controls see the default snapshot and do not seek.
 */
public final class PlayerCallback implements X1.a_2 {
    public final int kind;
    public final Object owner;

    public PlayerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        MediaState session = ((RecommendPlayerController) this.owner).session;
        ExoPlayer player = session != null ? session.player : null;
        if (player == null) {
            return new PlaybackPosition();
        }
        // An unknown duration (C.TIME_UNSET) counts as 0, so the controls treat it as not seekable.
        long duration = Math.max(player.getDuration(), 0L);
        return new PlaybackPosition(Math.max(player.getCurrentPosition(), 0L), duration, player.isPlaying());
    }
}
