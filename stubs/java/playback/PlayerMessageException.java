/* Stand-in for androidx.media3.exoplayer.ExoPlaybackException under a readable alias: the renderer type and the format it failed on. */
package playback;

public final class PlayerMessageException extends E.M_2 {
    public final int rendererType;
    public final media.Format format;

    public PlayerMessageException(String message, Throwable cause, int errorCode, int rendererType, media.Format format) {
        super(message, cause, errorCode);
        this.rendererType = rendererType;
        this.format = format;
    }
}
