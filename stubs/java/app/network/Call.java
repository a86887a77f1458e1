/* Stand-in for OkHttp's Call under the code's name app.network.Call (same call as app.calls.PendingCall). */
package app.network;

public class Call extends app.calls.PendingCall {
    public Call(net.HttpClient client, Object request) {
        super(client, request);
    }
}
