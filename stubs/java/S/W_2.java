/* Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource under R8's renamed name: an item and the data source factory it is read through. */
package S;

public final class W_2 implements androidx.media3.exoplayer.source.MediaSource {
    public final E.E_2 mediaItem;
    public final J.g_2 dataSourceFactory;

    public W_2(E.E_2 mediaItem, J.g_2 dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }
}
