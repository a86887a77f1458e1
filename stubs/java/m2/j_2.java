/* Stand-in for OkHttp's Call (RealCall) under R8's name m2.j_2 (f execute, d cancel): same call as app.calls.PendingCall. */
package m2;

import java.io.IOException;

public class j_2 extends app.net.call.Call {
    public j_2(net.HttpClient client, Object request) {
        super(client, request);
    }

    public final i2.v_2 f() throws IOException {
        return execute();
    }

    public final void d() {
        cancel();
    }
}
