/* Stand-in for media3's bandwidth meter network-type listener under the code's name app.tracking.ListenerOwner: the meter it reports to. */
package app.tracking;

public class ListenerOwner {
    public NetworkStateTracker tracker;
}
