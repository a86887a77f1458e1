/* Stand-in for AudioRendererEventListener.EventDispatcher under a readable alias: its handler and listener (the player's analytics). */
package audio;

import android.os.Handler;

public final class AudioEvents {
    public Handler handler;
    public Listener listener = new Listener();

    public static final class Listener {
        public Player player = new Player();
    }

    public static final class Player {
        public Analytics analytics = new Analytics();
    }

    public static final class Analytics {
        public PeriodTracker periodTracker = new PeriodTracker();

        public analytics.EventBatch eventTimeFor(source.PeriodId periodId) {
            return new analytics.EventBatch(android.os.SystemClock.elapsedRealtime(), E.X_2.a, 0);
        }

        /** sendEvent(eventTime, eventFlag, event): the app registers no audio analytics. */
        public void dispatch(analytics.EventBatch eventTime, int eventFlag, Object event) {
        }
    }

    public static final class PeriodTracker {
        public Object playingPeriod;
    }
}
