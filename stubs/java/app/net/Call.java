/* Stand-in for OkHttp's Call under the code's name app.net.Call: a call made on an app.http.HttpClient (same call as m2.j_2). */
package app.net;

public class Call extends m2.j_2 {
    public Call(app.http.HttpClient client, Object request) {
        super(client, request);
    }
}
