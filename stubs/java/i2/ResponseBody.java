/* Stand-in for OkHttp's ResponseBody under the code's name i2.ResponseBody (same body as app.http.ResponseBody). */
package i2;

public class ResponseBody extends app.net.ResponseBody {
    public ResponseBody(okhttp3.ResponseBody okHttp) {
        super(okHttp);
    }
}
