/* Stand-in for a library periodic check under the readable alias app.connectivity.PeriodicCheck: the time counted so far and the
   holder of the target DispatchTask kind 20 flags for refresh. No app job reaches it. */
package app.connectivity;

public final class PeriodicCheck {
    public long elapsedMs;
    public Holder configHolder;

    /** Holds the object (a RefreshTarget) that is told to refresh. */
    public static final class Holder {
        public Object target;
    }
}
