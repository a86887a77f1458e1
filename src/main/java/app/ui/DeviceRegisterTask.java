/*
 * Runs one of three follow-ups chosen by kind. Kinds 0 and 1 react to the result of a
 * DeviceLinkSync step: each first checks that the sync is not disposed and that the stored
 * generation still matches, then clears inFlight, and either sends the next request, restarts the
 * sync or schedules a retry. Kind 2, which the ServiceHolder constructor always sets, records an
 * analytics event for the player and signals listeners when the payload is the current video
 * output.
 */
package app.ui;

import android.util.Log;

import java.util.regex.Pattern;

import app.callbacks.EventCallback;
import app.click.ClickHandler;
import app.dispatch2.AppConstants;
import app.core.Failure;
import app.core.Results;
import app.events.EventBatch;
import app.events.EventDispatcher;
import app.http.HttpClient;
import app.http.HttpConstants;
import app.net.Call;
import app.player.AppComponent;
import app.player.PlayerState;
import app.service.ServiceHolder;
import util.CommonUtils;
import app.util2.MediaUtils;
import web.session.JavaScriptSessionService;

public final class DeviceRegisterTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final long time;
    public final Object payload;

    /**
     * time is the sync generation captured when the task was created, and payload is the step's
     * result.
     */
    public DeviceRegisterTask(DeviceLinkSync owner, long time, Object payload, int kindDeviceLink) {
        this.kind = kindDeviceLink;
        this.owner = owner;
        this.time = time;
        this.payload = payload;
    }

    public DeviceRegisterTask(ServiceHolder owner, Object payload, long time) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
        this.time = time;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long generation = this.time;
        Object targetValue = this.payload;
        Object obj = this.owner;
        switch (i) {
            case 0:
                DeviceLinkSync deviceLinkSyncData = (DeviceLinkSync) obj;
                // A task from an older generation, or one arriving after the sync is disabled or
                // disposed, is dropped without touching inFlight.
                if (!deviceLinkSyncData.enabled || deviceLinkSyncData.disposed ||
                        generation != deviceLinkSyncData.generation) {
                    return;
                }
                deviceLinkSyncData.inFlight = false;
                // payload holds either a failure, which exceptionOrNull extracts, or the request
                // body string itself.
                Throwable error = Results.exceptionOrNull(targetValue);

                if (error == null) {
                    String body = (String) targetValue;
                    // A null body sends nothing, so inFlight stays false and no retry is
                    // scheduled.
                    if (body != null) {
                        HttpClient client = deviceLinkSyncData.httpClient;
                        JavaScriptSessionService request_builder = new JavaScriptSessionService();
                        request_builder.setUrl("https://api.example/api/public/devices/account");
                        Pattern pattern_type = HttpConstants.TYPE_PATTERN;
                        request_builder.setMethod(
                                "POST", MediaUtils.createBody(
                                        body,
                                        CommonUtils.parseMediaType(
                                                "application/json; charset=utf-8")));
                        ClientSettings url_method_buil = request_builder.buildRequest();

                        client.getClass();

                        // The call is stored as currentCall before it is enqueued so that the sync
                        // holds a reference to the in-flight request.
                        Call call = deviceLinkSyncData.currentCall = new Call(client, url_method_buil);
                        HttpResponseCallback episodeListSortCallback = new HttpResponseCallback();
                        episodeListSortCallback.target = deviceLinkSyncData;
                        // The callback gets the same generation and body so it can discard a
                        // response that belongs to an older generation.
                        episodeListSortCallback.minRevision = generation;
                        episodeListSortCallback.requestTag = body;
                        call.enqueue(episodeListSortCallback);
                    }
                } else {
                    Log.w("LordavioTV", "账号登记队列暂不可用（" +
                            error
                                    .getClass()
                                    .getSimpleName() + "），稍后重试");
                    // A failed step is retried through scheduleRetry instead of sending anything.
                    deviceLinkSyncData.scheduleRetry();

                }
                return;
            case 1:
                DeviceLinkSync logoutsync = (DeviceLinkSync) obj;
                // Unlike kind 0, this branch does not check enabled, only disposal and the
                // generation.
                if (!logoutsync.disposed && generation == logoutsync.generation) {
                    logoutsync.inFlight = false;
                    if (!(targetValue instanceof Failure)) {
                        // Success resets the retry delay to 30000 ms before restarting the sync; a
                        // Failure payload schedules a retry instead.
                        logoutsync.retryDelayMs = 30000L;
                        logoutsync.startSync();
                    } else {
                        logoutsync.scheduleRetry();
                    }
                }
                return;
            default:
                ServiceHolder servicesHolder = (ServiceHolder) obj;
                AppComponent app = servicesHolder.component;
                String str = AppConstants.TAG;
                PlayerState state = app.player;
                EventDispatcher eventDispatcher = state.analytics;
                EventBatch eventBatchM = eventDispatcher.currentBatch();
                // Event 26 is always dispatched on the current batch with the payload and time,
                // while listeners receive event 26 only when the payload is the active video
                // output.
                eventDispatcher.dispatch(eventBatchM, 26, new ClickHandler(eventBatchM, targetValue, generation));
                if (state.videoOutput == targetValue) {
                    state.listeners.sendEvent(26, new EventCallback(14));
                }
                return;
        }
    }

}
