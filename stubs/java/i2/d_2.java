/* Stand-in for OkHttp's Callback under R8's name i2.d_2 (j onResponse, m onFailure). */
package i2;

import java.io.IOException;

public interface d_2 {
    void j(m2.j_2 call, v_2 response);

    void m(m2.j_2 call, IOException e);
}
