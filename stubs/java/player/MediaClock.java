/* Stand-in for androidx.media3.exoplayer.MediaClock under a readable alias. */
package player;

public interface MediaClock {
    boolean hasSkipped();

    long getPosition();

    media.PlaybackParameters getParameters();

    void setParameters(media.PlaybackParameters parameters);
}
