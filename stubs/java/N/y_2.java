/* Stand-in for androidx.media3.exoplayer.audio.DefaultAudioSink's statics under R8's renamed names: l0 the release lock, n0 the pending AudioTrack releases. */
package N;

public final class y_2 {
    public static final Object l0 = new Object();
    public static int n0;

    private y_2() {
    }
}
