/* Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime under R8's renamed name: when an event happened. */
package M;

public final class a_2 {
    public a_2(long realtimeMs) {
    }
}
