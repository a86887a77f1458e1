/* Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory under R8's renamed name: d makes the source of an item. */
package S;

public final class V_2 {
    private final J.g_2 dataSourceFactory;

    public V_2(J.g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /** createMediaSource(mediaItem). */
    public W_2 d(androidx.media3.common.MediaItem mediaItem) {
        // Every MediaItem is built as an E.E_2 (MediaItem's constructor is only reached through it).
        return new W_2((E.E_2) mediaItem, dataSourceFactory);
    }
}
