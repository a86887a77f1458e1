/* Stand-in for androidx.media3.common.PlaybackException by its real name: the type getPlayerError returns. */
package androidx.media3.common;

public class PlaybackException extends app.media.PlaybackException {
    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
