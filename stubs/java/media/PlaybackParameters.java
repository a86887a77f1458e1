/* Stand-in for androidx.media3.common.PlaybackParameters under a readable alias, as the media clock code passes it. */
package media;

public final class PlaybackParameters {
    public PlaybackParameters(float speed, float pitch) {
    }
}
