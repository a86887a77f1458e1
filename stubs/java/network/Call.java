/* Stand-in for OkHttp's Call under the code's name network.Call: a call made on an http.HttpClient (same call as m2.j_2 and app.net.Call). */
package network;

public final class Call extends app.net.Call {
    public Call(http.HttpClient client, Object request) {
        super(client, request);
    }
}
