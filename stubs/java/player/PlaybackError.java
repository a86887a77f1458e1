/* Stand-in for androidx.media3.common.PlaybackException under a readable alias: the error code the error reports are keyed by. */
package player;

public class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
