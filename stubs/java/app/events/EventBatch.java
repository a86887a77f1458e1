/* Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime under a readable alias. */
package app.events;

public final class EventBatch {
    public EventBatch(long realtimeMs) {
    }
}
