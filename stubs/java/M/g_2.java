/* Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector under R8's renamed names: m is the player it reports on, M the current event time, N sends an event. */
package M;

import android.os.SystemClock;

public final class g_2 extends analytics.EventDispatcher {
    public E.T_2 m;
    /** Its MediaPeriodQueueTracker, which R8 merged into the app's app.ui.ClientSettings (a stand-in cannot name that type). */
    public Object j;

    /** generateReadingMediaPeriodEventTime(). */
    public a_2 M() {
        return new a_2(SystemClock.elapsedRealtime());
    }

    /** sendEvent(eventTime, eventFlag, event): the app's analytics listeners have no callback for these events. */
    public void N(a_2 eventTime, int eventFlag, d_2 event) {
    }
}
