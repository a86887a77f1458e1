/* Stand-in for Play services' API client under the code's name app.remote.RemoteClient: disconnect with a reason. */
package app.remote;

public class RemoteClient {
    public void disconnect(String reason) {
    }
}
