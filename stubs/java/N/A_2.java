/* Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer under R8's renamed name: L0 is its event dispatcher. */
package N;

public final class A_2 {
    public j_2 L0;
}
