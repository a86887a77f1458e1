/* Stand-in for OkHttp's Call under the code's name app.net.call.Call (same call as app.calls.PendingCall). */
package app.net.call;

public class Call extends app.network.Call {
    public Call(net.HttpClient client, Object request) {
        super(client, request);
    }
}
