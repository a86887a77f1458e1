/* Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer under a readable alias: its event dispatcher. */
package audio;

public final class CodecAudioRenderer {
    public AudioEvents events = new AudioEvents();
}
