/* Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation under a readable alias: the decoder and whether it was (re)initialized. */
package playback;

public final class DecoderInfo {
    public final String decoderName;
    public final int initCount;

    public DecoderInfo(String decoderName, int initCount) {
        this.decoderName = decoderName;
        this.initCount = initCount;
    }
}
