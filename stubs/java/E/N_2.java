/* Stand-in for androidx.media3.common.PlaybackParameters under R8's renamed name: a is the speed, b the pitch. */
package E;

public final class N_2 extends androidx.media3.common.PlaybackParameters {
    public final float a;
    public final float b;

    public N_2(float speed, float pitch) {
        super(speed, pitch);
        this.a = speed;
        this.b = pitch;
    }
}
