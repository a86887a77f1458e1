/* Stand-in for OkHttp's ResponseBody under the code's name app.net.ResponseBody (same body as app.http.ResponseBody). */
package app.net;

public class ResponseBody extends app.http.ResponseBody {
    public ResponseBody(okhttp3.ResponseBody okHttp) {
        super(okHttp);
    }
}
