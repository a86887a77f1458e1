/* Stand-in for androidx.media3.common.PlaybackParameters under a readable alias, as the media clock code passes it. */
package media;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
