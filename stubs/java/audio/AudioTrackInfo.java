/* Stand-in for androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig under a readable alias. */
package audio;

public final class AudioTrackInfo {
}
