/* Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation under R8's renamed name. */
package L;

public final class h_2 {
}
