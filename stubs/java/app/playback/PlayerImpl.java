/* Stand-in for androidx.media3.common.Player under a readable alias: what the app's one-second tick reads. */
package app.playback;

public interface PlayerImpl {
    long currentPosition();

    long duration();

    long bufferedPosition();

    androidx.media3.common.PlaybackParameters playbackParams();
}
