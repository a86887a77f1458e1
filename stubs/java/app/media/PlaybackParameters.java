/* Stand-in for androidx.media3.common.PlaybackParameters under a readable alias: the speed the preview overlay shows. */
package app.media;

public class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
