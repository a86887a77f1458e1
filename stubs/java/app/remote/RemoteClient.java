/* Stand-in for Play services' remote service client under the readable alias app.remote.RemoteClient: disconnect with a reason. This
   host has no Play services, so there is no service to leave; the reason is kept. */
package app.remote;

public final class RemoteClient {
    public String lastDisconnectReason;

    public void disconnect(String reason) {
        lastDisconnectReason = reason;
    }
}
