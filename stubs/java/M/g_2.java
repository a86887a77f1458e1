/* Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector under R8's renamed names: m is the player it reports on. */
package M;

public final class g_2 extends analytics.EventDispatcher {
    public E.T_2 m;
}
