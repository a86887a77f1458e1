/* Stand-in for androidx.media3.common.PlaybackException under R8's renamed name: what the player hands its listeners when the media cannot be opened or read. */
package E;

public class M_2 extends androidx.media3.common.PlaybackException {
    public M_2(String message) {
        super(message);
    }

    public M_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
