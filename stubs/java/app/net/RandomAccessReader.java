/* Stand-in for OkHttp's Callback under the code's name app.net.RandomAccessReader. */
package app.net;

import java.io.IOException;

public interface RandomAccessReader {
    void onResponse(app.net.call.Call call, Response response);

    void onFailure(app.net.call.Call call, IOException e);
}
