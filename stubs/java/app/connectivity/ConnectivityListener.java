/* Stand-in for a media3 connectivity listener under the readable alias app.connectivity.ConnectivityListener: the source and session
   its events are tagged with, and onEvent. No app job reaches it. */
package app.connectivity;

public abstract class ConnectivityListener {
    public int sourceId;
    public String sessionId;

    public abstract void onEvent(ConnectivityEvent event);
}
