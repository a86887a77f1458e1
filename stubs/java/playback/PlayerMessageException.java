/* Stand-in for androidx.media3.exoplayer.ExoPlaybackException under a readable alias: the renderer type and the format it failed on. Nothing here throws one; PlaybackSessions only looks for it. */
package playback;

public final class PlayerMessageException extends Exception {
    public int rendererType;
    public media.Format format;
}
