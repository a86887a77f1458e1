/* Stand-in for OkHttp's Response under the code's name i2.Response (same response as app.http.Response). */
package i2;

public class Response extends app.net.Response {
    public Response(okhttp3.Response okHttp) {
        super(okHttp);
    }

    /** R8's static form of Response.header(name): the last value, or null. */
    public static String a(app.http.Response response, String name) {
        return response.headers.get(name);
    }
}
