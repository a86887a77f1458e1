/* Stand-in for androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor under R8's renamed name (no audio is played). */
package N;

public final class C_2 implements F.h_2 {
}
