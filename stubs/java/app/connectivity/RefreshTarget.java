/* Stand-in for a library refresh flag under the readable alias app.connectivity.RefreshTarget: set by DispatchTask kind 20. */
package app.connectivity;

public final class RefreshTarget {
    public boolean refreshNeeded;
}
