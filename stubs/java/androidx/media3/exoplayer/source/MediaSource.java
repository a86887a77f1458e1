/* Stand-in for androidx.media3.exoplayer.source.MediaSource: what setMediaSource takes; every source here is an S.W_2. */
package androidx.media3.exoplayer.source;

public interface MediaSource {
}
