/* Stand-in for media3's MediaMetricsListener under a readable alias: the platform metrics session it reports to. */
package analytics;

public final class MetricsReporter {
    public android.media.metrics.PlaybackSession session;
}
