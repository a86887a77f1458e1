/* Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime under a readable alias: when, on which timeline and window. */
package analytics;

public final class EventBatch {
    public final long realtimeMs;
    public final media.Timeline timeline;
    public final int windowIndex;

    public EventBatch(long realtimeMs, media.Timeline timeline, int windowIndex) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
    }
}
