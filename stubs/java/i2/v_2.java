/* Stand-in for OkHttp's Response under R8's name i2.v_2: the class calls and interceptor chains make, so a response passes under every Response name. */
package i2;

public final class v_2 extends Response {
    public v_2(okhttp3.Response okHttp) {
        super(okHttp);
    }
}
