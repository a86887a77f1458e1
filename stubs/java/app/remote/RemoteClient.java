/* Stand-in for Play services' API client under the code's name app.remote.RemoteClient: disconnect with a reason. */
package app.remote;

public class RemoteClient {
    public boolean connected;
    public String lastDisconnectReason;

    public void disconnect(String reason) {
        connected = false;
        lastDisconnectReason = reason;
    }
}
