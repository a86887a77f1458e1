/* Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector under a readable alias: the analytics listeners of a player. */
package analytics;

import java.util.concurrent.CopyOnWriteArraySet;

public class EventDispatcher {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
}
