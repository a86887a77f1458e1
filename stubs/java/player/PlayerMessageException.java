/* Stand-in for androidx.media3.exoplayer.ExoPlaybackException under a readable alias: type, cause and error code. */
package player;

public final class PlayerMessageException extends PlaybackError {
    public PlayerMessageException(int type, Exception cause, int errorCode) {
        super(cause.getMessage(), cause, errorCode);
    }
}
