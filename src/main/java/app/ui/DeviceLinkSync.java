package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.net.Call;
import app.series.AccountIdentity;
import app.series.AccountSession;
import app.series.ClientDevice;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.LordavioApplication;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the backend's device-account registry which account this device is signed in to
 * (MainActivity.accountDevice; the first commit also calls it QueueStore). Every account change becomes an
 * entry in an encrypted outbox, and entries are sent one at a time, oldest first, to
 * POST https://api.example/api/public/devices/account. DispatchRunnable kinds 4 and 5 write a
 * change into the outbox; DispatchTask3 mode 0 reads the head,
 * DeviceRegisterTask kind 0 sends it, HttpResponseCallback and DelayedRetryTask take the answer,
 * QueueFlushTask drops the head (accepted) or rebases it on the revision a 409 names, and
 * DeviceRegisterTask kind 1 goes on with the next entry or retries later.
 */
public final class DeviceLinkSync implements app.callback.ResultCallback {
    /** One lock for every read-modify-write of the outbox file. */
    public static final Object LOCK = new Object();

    public final Context context;
    public final Handler handler;
    public final ExecutorService executor;
    public final i2.s httpClient;
    public final AccountStore linkStore;
    public final String deviceId;
    /** Results are only acted on while the app is in the foreground. */
    public boolean enabled;
    public boolean disposed;
    /** Moves on when a round is abandoned, so its late results are dropped. */
    public long generation;
    /** An outbox read or write is running on the executor. */
    public boolean inFlight;
    public Call currentCall;
    public long retryDelayMs;
    public final ShutdownTask retryTask;
    /** Changes waiting to be written into the outbox (DeviceRequest). */
    public final ArrayDeque pendingRequests;

    public DeviceLinkSync(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        LordavioApplication application = (LordavioApplication) context.getApplicationContext();
        i2.r_2 builder = new i2.r_2();
        builder.setConnectTimeout(10L);
        builder.setReadTimeout(15L);
        builder.setWriteTimeout(15L, TimeUnit.SECONDS);
        this.httpClient = new i2.s(builder);
        this.linkStore = new AccountStore(context, "device-link-v1");
        this.deviceId = ((ClientDevice) application.bidScheduler.get()).deviceId;
        this.retryDelayMs = 30000L;
        this.retryTask = new ShutdownTask(this, 0);
        this.pendingRequests = new ArrayDeque();
        this.enabled = application.started;
        application.listeners.add(this);
    }

    /** The outbox: {"revision": last revision the backend named, "queue": [entries]}. */
    public final S4 loadState() throws JSONException {
        String stored = this.linkStore.readCredentials();
        JSONObject state = stored != null ? new JSONObject(stored) : new JSONObject().put("revision", 0L).put("queue", new JSONArray());
        return new S4(1, state);
    }

    /** Sends the oldest entry unless a round is already running. */
    public final void startSync() {
        if (this.disposed || !this.enabled || this.inFlight || this.currentCall != null) {
            return;
        }
        this.handler.removeCallbacks(this.retryTask);
        this.inFlight = true;
        this.executor.execute(new DispatchTask3(this, this.generation, 0));
    }

    /** Tries again after retryDelayMs, doubling it each time up to 30 minutes. */
    public final void scheduleRetry() {
        if (this.disposed) {
            return;
        }
        this.handler.removeCallbacks(this.retryTask);
        this.handler.postDelayed(this.retryTask, this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 1800000L);
    }

    /**
     * Queues the account this device is now signed in to (null: signed out). Only the account's id,
     * name and login type leave the device, never its credentials.
     */
    public final void enqueueUserSession(AccountSession session) {
        if (this.disposed) {
            return;
        }
        AccountIdentity user = session != null && session.loggedIn ? session.user : null;
        this.executor.execute(new app.dispatch.DispatchRunnable(4, this, new library.DeviceRequest(user, session != null ? session.loginType : null)));
    }

    /**
     * Writes the waiting changes into the outbox, oldest first; runs on the executor under LOCK. A
     * change stays waiting until it is written.
     */
    public final void process() throws JSONException {
        while (!this.pendingRequests.isEmpty()) {
            library.DeviceRequest request = (library.DeviceRequest) this.pendingRequests.peekFirst();
            append(request.user, request.loginType);
            this.pendingRequests.removeFirst();
        }
    }

    /** The changes are in the outbox: send what waits. */
    public final void onProcessed() {
        startSync();
    }

    /** The outbox could not be written (no key store, full disk): try again later. */
    public final void onFailed() {
        scheduleRetry();
    }

    /** Appends one entry to the outbox; runs on the executor. */
    public final void append(AccountIdentity user, String loginType) throws JSONException {
        synchronized (LOCK) {
            S4 state = loadState();
            JSONObject root = (JSONObject) state.h;
            JSONObject account = user == null ? null
                    : new JSONObject().put("userId", user.userId).put("name", user.name).put("loginType", loginType == null ? "" : loginType);
            JSONObject entry = new JSONObject().put("deviceId", this.deviceId).put("revision", root.optLong("revision"))
                    .put("loggedIn", user != null).put("account", account == null ? JSONObject.NULL : account)
                    .put("updatedAt", System.currentTimeMillis());
            root.getJSONArray("queue").put(entry);
            this.linkStore.writeCredentials(root.toString());
        }
    }

    /**
     * The app entered or left the foreground (LordavioApplication.listeners). Leaving drops the
     * running round; what it had not finished is sent again on return.
     */
    @Override
    public final Object onResult(Object active) {
        this.enabled = (Boolean) active;
        if (this.enabled) {
            startSync();
        } else {
            this.generation++;
            this.inFlight = false;
            this.handler.removeCallbacks(this.retryTask);
            Call call = this.currentCall;
            if (call != null) {
                call.cancel();
            }
            this.currentCall = null;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Stops for good: the running round is dropped and the HTTP client shut down. */
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.generation++;
        ((LordavioApplication) this.context.getApplicationContext()).listeners.remove(this);
        this.handler.removeCallbacks(this.retryTask);
        Call call = this.currentCall;
        if (call != null) {
            call.cancel();
        }
        this.currentCall = null;
        this.executor.execute(new ShutdownTask(this, 1));
        this.executor.shutdown();
    }
}
