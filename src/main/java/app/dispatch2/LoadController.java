package app.dispatch2;

import android.os.Handler;
import android.os.SystemClock;

import app.calls.PendingCall;
import app.function.Action;
import app.function.ResultCallback;
import app.ref.LoadSlot;
import app.series.AdCreative;
import app.ui.AdMaterialLoader;
import com.lordavio.tv.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the creative of one ad slot (AdSlot.host): the creatives are tried in turn, each
 * downloaded by AdMaterialLoader into the ad cache, until one arrives in time (onLoaded gets its
 * AdContentHolder) or none is left or the deadline passes (onFailed). A new start or a cancel
 * moves currentRequestId on, so results of the earlier request are dropped.
 */
public final class LoadController {
    public final MainActivity activity;
    public final Handler handler;
    public final net.HttpClient client;
    public int currentRequestId;
    public PendingCall pendingLoad;

    public LoadController(MainActivity activity, Handler handler, net.HttpClient client) {
        this.activity = activity;
        this.handler = handler;
        this.client = client;
    }

    public final void start(List creatives, long deadlineMillis, ResultCallback onLoaded, Action onFailed) {
        cancel();
        dispatch(this.currentRequestId, this, new LoadSlot(), deadlineMillis, onFailed, new ArrayList(creatives), onLoaded);
    }

    public final void cancel() {
        this.currentRequestId++;
        PendingCall call = this.pendingLoad;
        if (call != null) {
            call.cancel();
        }
        this.pendingLoad = null;
    }

    /** Starts the download of the next creative, or gives up. loader.id numbers the attempts. */
    public static void dispatch(int requestId, LoadController state, LoadSlot loader, long deadlineMillis, Action onFailed, List pendingTasks, ResultCallback onLoaded) {
        if (requestId != state.currentRequestId) {
            return;
        }
        if (pendingTasks.isEmpty() || SystemClock.elapsedRealtime() >= deadlineMillis) {
            state.pendingLoad = null;
            onFailed.invoke();
            return;
        }
        AdCreative creative = (AdCreative) pendingTasks.remove(0);
        int attempt = ++loader.id;
        // Videos may be larger than pictures and pages.
        long maxBytes = creative.type.equals("video") ? 33554432L : 8388608L;
        okhttp3.Request request = new okhttp3.Request.Builder().url(creative.url).build();
        app.net.call.Call call = new app.net.call.Call(state.client, request);
        state.pendingLoad = call;
        call.enqueue(new AdMaterialLoader(state, requestId, attempt, loader, maxBytes, creative, deadlineMillis, onLoaded, onFailed, pendingTasks));
    }
}
