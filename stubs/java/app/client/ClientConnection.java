/* Stand-in for Play services' client connection under the readable alias app.client.ClientConnection: its RemoteClient and reconnect.
   This host has no Play services, so reconnecting finds no service and does nothing. */
package app.client;

public final class ClientConnection {
    public app.remote.RemoteClient client;

    public void reconnect() {
    }
}
