/* Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource: an item read through a data source factory. */
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {
    }

    public static final class Factory {
        private final S.V_2 factory;

        public Factory(J.g_2 dataSourceFactory) {
            factory = new S.V_2(dataSourceFactory);
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            return factory.d(mediaItem);
        }
    }
}
