/* Stand-in for MediaSourceList's ForwardingEventListener under R8's renamed names: h.h is the event dispatcher whose j reports a finished load. */
package L;

public final class a0_2 {
    public final Owner h = new Owner();

    public static final class Owner {
        public final Dispatcher h = new Dispatcher();
    }

    public static final class Dispatcher {
        /** onLoadCompleted(windowIndex, periodId, loadEventInfo); the plain player reports no loads. */
        public void j(int windowIndex, S.B_2 periodId, S.x_2 loadEventInfo) {
        }
    }
}
