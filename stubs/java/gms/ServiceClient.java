/* Stand-in for Play services' client connection (BaseGmsClient) under the name gms.ServiceClient. */
package gms;

public interface ServiceClient {
    void connect();

    void disconnect();

    boolean isConnected();

    boolean isConnecting();
}
