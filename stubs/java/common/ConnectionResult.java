/* Stand-in for Play services' ConnectionResult under the name common.ConnectionResult (1 = SERVICE_MISSING). */
package common;

public final class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    public ConnectionResult(int errorCode) {
    }
}
