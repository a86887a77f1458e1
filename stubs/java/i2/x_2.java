/* Stand-in for OkHttp's ResponseBody under R8's name i2.x_2: the class every response carries, so its body passes under every ResponseBody name. */
package i2;

public final class x_2 extends ResponseBody {
    public x_2(okhttp3.ResponseBody okHttp) {
        super(okHttp);
    }
}
