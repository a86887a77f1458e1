/* Stand-in for media3's analytics collector under a readable alias: the current event time and events sent by flag. */
package app.dispatcher;

import android.os.SystemClock;

public final class EventDispatcher {
    public M.a_2 currentEventInfo() {
        return new M.a_2(SystemClock.elapsedRealtime());
    }

    /** sendEvent(eventTime, eventFlag, event): the app registers no listeners here. */
    public void send(M.a_2 eventTime, int eventFlag, Object event) {
    }
}
