/* Stand-in for androidx.media3.common.audio.AudioProcessor.AudioFormat under R8's renamed name: e is NOT_SET. */
package F;

public final class f_2 {
    public static final f_2 e = new f_2(-1, -1, -1);

    private f_2(int sampleRate, int channelCount, int encoding) {
    }
}
