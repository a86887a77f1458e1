/* Stand-in for media3 DefaultBandwidthMeter's network-type listener under the readable alias app.tracking.ListenerOwner: the meter it
   updates (DispatchTask kind 0, through ListenerRef). No app job reaches it. */
package app.tracking;

public final class ListenerOwner {
    public NetworkStateTracker tracker;
}
