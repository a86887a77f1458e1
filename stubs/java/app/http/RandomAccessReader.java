/* Stand-in for OkHttp's Callback under the code's name app.http.RandomAccessReader. Its implementers name the two methods two ways (loadMaterial/onNetworkFailure in AdMaterialLoader2, load/onLoadError in BitSetInputWrapper): each pair defaults to the other, the call delivers through load/onLoadError. */
package app.http;

import java.io.IOException;

public interface RandomAccessReader {
    default void loadMaterial(app.net.Call call, Response response) {
        load(call, (i2.v_2) response);
    }

    default void onNetworkFailure(app.net.Call call, IOException e) {
        onLoadError(call, e);
    }

    // The call is an app.net.Call whenever the implementer is one that only has loadMaterial/onNetworkFailure (AdManager makes a network.Call).
    default void load(m2.j_2 call, i2.v_2 response) {
        loadMaterial((app.net.Call) call, response);
    }

    default void onLoadError(m2.j_2 call, IOException e) {
        onNetworkFailure((app.net.Call) call, e);
    }
}
