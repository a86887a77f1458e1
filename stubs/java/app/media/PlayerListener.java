/* Stand-in for androidx.media3.common.Player.Listener under readable names, as the recommendation preview implements it; the defaults route the player's callbacks to them. */
package app.media;

public interface PlayerListener extends androidx.media3.common.Player.Listener {
    void onPlaybackState(int state);

    void onError(PlaybackException error);

    void onFirstFrame();

    void onPlaybackParameters(PlaybackParameters parameters);

    void onLoadingChanged(boolean isLoading);

    @Override
    default void y(int state) {
        onPlaybackState(state);
    }

    @Override
    default void b(E.M_2 error) {
        onError(error);
    }

    @Override
    default void p() {
        onFirstFrame();
    }

    @Override
    default void i(E.N_2 parameters) {
        onPlaybackParameters(parameters);
    }
}
