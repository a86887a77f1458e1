/* Stand-in for OkHttp's Interceptor under R8's name i2.p_2 (intercept is a); the client builders run it inside real OkHttp through n2.e_2. */
package i2;

import java.io.IOException;

public interface p_2 {
    Response a(n2.e_2 chain) throws IOException;
}
