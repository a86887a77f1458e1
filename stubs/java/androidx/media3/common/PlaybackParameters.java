/* Stand-in for androidx.media3.common.PlaybackParameters: playback speed and pitch. */
package androidx.media3.common;

public class PlaybackParameters extends app.media.PlaybackParameters {
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        super(speed);
        // media3 accepts only positive values.
        if (!(speed > 0f) || !(pitch > 0f)) {
            throw new IllegalArgumentException("speed and pitch must be positive");
        }
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaybackParameters && ((PlaybackParameters) other).speed == speed
                && ((PlaybackParameters) other).pitch == pitch;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(speed) + Float.floatToIntBits(pitch);
    }
}
