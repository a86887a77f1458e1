/* Stand-in for Play services' ConnectionCallbacks under the name gms.ConnectionListener (onSessionError = onConnectionSuspended). */
package gms;

public interface ConnectionListener {
    void onConnected();

    void onSessionError(int cause);
}
