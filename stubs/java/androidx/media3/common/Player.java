/* Stand-in for androidx.media3.common.Player: the calls the app makes on a player by their real names. */
package androidx.media3.common;

public interface Player {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void pause();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    int getPlaybackState();

    boolean isPlaying();

    androidx.media3.common.PlaybackException getPlayerError();

    Tracks getCurrentTracks();

    MediaItem getCurrentMediaItem();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters parameters);

    void release();

    /** Player.Listener by its real name; the callbacks are the R8-named ones of E.Q_2. */
    interface Listener extends E.Q_2 {
    }

    /** Player.Commands: the commands a player accepts. */
    final class Commands {
        private final java.util.Set<Integer> commands;

        public Commands(java.util.Set<Integer> commands) {
            this.commands = commands;
        }

        public boolean contains(int command) {
            return commands.contains(command);
        }
    }
}
