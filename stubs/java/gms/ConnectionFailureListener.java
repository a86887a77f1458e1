/* Stand-in for Play services' OnConnectionFailedListener under the name gms.ConnectionFailureListener. */
package gms;

public interface ConnectionFailureListener {
    void onSessionAdded(common.ConnectionResult result);
}
