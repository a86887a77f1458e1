/* Stand-in for Play services' client connection under the code's name app.client.ClientConnection: its API client and
   a reconnect (no connection state is read here). */
package app.client;

import app.remote.RemoteClient;

public class ClientConnection {
    public final RemoteClient client = new RemoteClient();

    public void reconnect() {
    }
}
