/* Stand-in for androidx.media3.common.audio.AudioProcessor.AudioFormat under R8's renamed name: e is NOT_SET. */
package F;

public final class f_2 {
    public static final f_2 e = new f_2(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    private f_2(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
