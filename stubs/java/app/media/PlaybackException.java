/* Stand-in for androidx.media3.common.PlaybackException under a readable alias, as the recommendation preview's listener receives it. */
package app.media;

public class PlaybackException extends player.PlaybackError {
    /** A message-only error carries ERROR_CODE_UNSPECIFIED (1000). */
    public PlaybackException(String message) {
        super(message, null, 1000);
    }

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
