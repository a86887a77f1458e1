/* Stand-in for androidx.media3.common.Player.Listener under R8's renamed names: every callback has an empty default, as in media3. */
package E;

public interface Q_2 {
    /** onPositionDiscontinuity(oldPosition, newPosition, reason). */
    default void A(int reason, S_2 oldPosition, S_2 newPosition) {
    }

    /** onEvents(player, events). */
    default void B(e0_2 events) {
    }

    /** onSurfaceSizeChanged(width, height). */
    default void C(int width, int height) {
    }

    /** onPlayWhenReadyChanged(playWhenReady). */
    default void H(boolean playWhenReady) {
    }

    /** onVideoSizeChanged(videoSize). */
    default void a(i0_2 videoSize) {
    }

    /** onPlayerError(error). */
    default void b(M_2 error) {
    }

    /** onPlaybackParametersChanged(parameters). */
    default void i(N_2 parameters) {
    }

    /** onCues(cueGroup). */
    default void l(G.c_2 cues) {
    }

    /** onRenderedFirstFrame(). */
    default void p() {
    }

    /** onPlayWhenReadyChanged as PlayerView's listener takes it: (reason, playWhenReady). */
    default void u(int reason, boolean playWhenReady) {
    }

    /** onPlaybackStateChanged(state): 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void y(int state) {
    }
}
