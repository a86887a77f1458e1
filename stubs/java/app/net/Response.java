/* Stand-in for OkHttp's Response under the code's name app.net.Response (same response as app.http.Response). */
package app.net;

public class Response extends app.http.Response {
    public Response(okhttp3.Response okHttp) {
        super(okHttp);
    }

    /** Response.header(name): the last value of that header, or null. */
    public static String header(app.http.Response response, String name) {
        return response.headers.get(name);
    }
}
