/* Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime under a readable alias. */
package app.events;

public final class EventBatch {
    public final long realtimeMs;

    public EventBatch(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
