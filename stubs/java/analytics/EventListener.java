/* Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener under a readable alias: the two callbacks the playback sessions use. */
package analytics;

public interface EventListener {
    void onDecoderInitialized(EventBatch eventTime, String decoderName);

    void onFormatChanged(EventBatch eventTime, media.Format format, playback.DecoderInfo decoderReuseEvaluation);
}
