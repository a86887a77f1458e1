/* Stand-in for OkHttp's Call under the code's name app.calls.PendingCall: wraps the okhttp3.Call for one request; every other Call name extends it, and calls are made as m2.j_2, app.net.Call or network.Call. */
package app.calls;

import java.io.IOException;
import java.util.function.Consumer;

public class PendingCall {
    public final okhttp3.Call okHttp;
    public volatile boolean canceled;

    public PendingCall(net.HttpClient client, Object request) {
        this.okHttp = client.okHttp.newCall(i2.Requests.toOkHttp(request));
    }

    public final void cancel() {
        canceled = true;
        okHttp.cancel();
    }

    // A call the dispatcher cancelled (cancelAll) reads as canceled too when its failure is delivered.
    private void markCanceled() {
        if (okHttp.isCanceled()) {
            canceled = true;
        }
    }

    /** Runs the request on this thread. */
    public final i2.v_2 execute() throws IOException {
        return new i2.v_2(okHttp.execute());
    }

    /** Runs the request on the client's dispatcher; the result goes to callback (j on a response, m on a failure). */
    public final void enqueue(i2.d_2 callback) {
        m2.j_2 self = (m2.j_2) this;
        enqueue(e -> callback.m(self, e), response -> callback.j(self, response));
    }

    public final void enqueue(app.http.RandomAccessReader callback) {
        m2.j_2 self = (m2.j_2) this;
        enqueue(e -> callback.onLoadError(self, e), response -> callback.load(self, response));
    }

    public final void enqueue(app.net.RandomAccessReader callback) {
        app.net.call.Call self = (app.net.call.Call) this;
        enqueue(e -> callback.onFailure(self, e), response -> callback.onResponse(self, response));
    }

    // The three callback kinds above differ only in the names of their two methods.
    private void enqueue(Consumer<IOException> onFailure, Consumer<i2.v_2> onResponse) {
        okHttp.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                markCanceled();
                onFailure.accept(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                onResponse.accept(new i2.v_2(response));
            }
        });
    }
}
