/* Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation under a readable alias: the decoder and whether it was (re)initialized. */
package playback;

public final class DecoderInfo {
    public String decoderName;
    public int initCount;
}
