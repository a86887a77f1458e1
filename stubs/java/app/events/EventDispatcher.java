/* Stand-in for media3's analytics collector / ListenerSet under a readable alias: event times, events sent by flag, the flusher. */
package app.events;

import android.os.SystemClock;

public final class EventDispatcher {
    public final Flusher flusher = new Flusher();
    public Object delegate;

    public EventBatch currentBatch() {
        return new EventBatch(SystemClock.elapsedRealtime());
    }

    public EventBatch currentPosition() {
        return currentBatch();
    }

    /** sendEvent(eventTime, eventFlag, event): the app registers no listeners here. */
    public void dispatch(EventBatch eventTime, int eventFlag, Object event) {
    }

    /** sendEvent(eventFlag, event). */
    public void dispatch(int eventFlag, Object event) {
    }

    public void sendEvent(int eventFlag, Object event) {
    }

    public static final class Flusher {
        public void flush() {
        }
    }
}
