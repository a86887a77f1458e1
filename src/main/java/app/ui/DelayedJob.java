package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.calls.PendingCall;
import app.series.ClientDevice;
import app.series.DeviceInfoInterceptor;
import app.series.DynamicTab;
import app.sync.DataParsers;
import com.lordavio.tv.LordavioApplication;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the extra web-page tabs of the main screen (DynamicTab, shown from tabs()) in step with
 * the app's backend while the app is in the foreground: restore() shows the last good list at
 * once, refresh() asks for the current one, and the tick (TaskRunnable kind 4) asks again every
 * 60 s. DataParsers.parseTabs checks every answer; a bad or failed answer keeps the list shown
 * and waits delayMs (30 s doubling up to 30 minutes) before the next try.
 */
public final class DelayedJob implements i2.d_2, Runnable {
    public static final String URL = "https://tv-admin.service.example/api/public/tabs";

    public final Handler handler;
    public final SharedPreferences prefs;
    public final http.HttpClient client;
    public final TaskRunnable tick;
    public boolean running;
    /** Moves on with every request and every stop, so an answer to an older one is dropped. */
    public long epoch;
    public PendingCall inFlight;
    /** The tabs to show, in their sort order. */
    public List<DynamicTab> items;
    public long delayMs;
    public long nextAttemptAt;
    /** Told on the main thread whenever items changes (MainActivity: MainActionTask 7 rebuilds the tab bar). */
    public final java.util.LinkedHashSet<X1.a_2> callbacks = new java.util.LinkedHashSet<>();
    // An answer handed from the network thread to run() on the main thread.
    private long answerEpoch;
    private String answer;

    public DelayedJob(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.prefs = context.getSharedPreferences("lordavio_tabs", 0);
        LordavioApplication application = (LordavioApplication) context.getApplicationContext();
        http.HttpClientBuilder builder = new http.HttpClientBuilder();
        // The backend knows the device by the same headers as the other tv-admin requests.
        builder.interceptors.add(new DeviceInfoInterceptor((ClientDevice) application.bidScheduler.get()));
        builder.setConnectTimeout(5L);
        builder.setReadTimeout(10L);
        builder.setWriteTimeout(10L, TimeUnit.SECONDS);
        this.client = new http.HttpClient(builder);
        this.tick = new TaskRunnable(4, this);
        this.items = app.sync.EmptyLists.EMPTY;
    }

    public final List<DynamicTab> tabs() {
        return this.items;
    }

    /** Shows the list the last good answer brought, if it still passes the checks. */
    public final void restore() {
        String saved = this.prefs.getString("config", null);
        if (saved == null) {
            return;
        }
        try {
            this.items = DataParsers.parseTabs(saved);
            notifyCallbacks();
        } catch (Throwable th) {
            this.prefs.edit().remove("config").apply();
        }
    }

    /** Asks again at once (DispatchTask kind 5 clears the list and the back-off first). */
    public final void start() {
        if (this.running) {
            this.nextAttemptAt = 0L;
            refresh();
        }
    }

    /** Asks for the current list unless a request is on its way or the back-off is not over. */
    public final void refresh() {
        if (!this.running || this.inFlight != null || SystemClock.elapsedRealtime() < this.nextAttemptAt) {
            return;
        }
        long requestId = ++this.epoch;
        okhttp3.Request request = new okhttp3.Request.Builder().url(URL).header("Cache-Control", "no-cache").tag(Long.class, requestId).build();
        m2.j_2 call = new m2.j_2(this.client, request);
        this.inFlight = call;
        call.enqueue(this);
    }

    @Override
    public final void j(m2.j_2 call, i2.v_2 response) {
        String body = null;
        try {
            okhttp3.ResponseBody content = response.okHttp.body();
            // A tab list is small; parseTabs refuses anything over 128 KiB anyway.
            if (response.isSuccessful() && content != null && content.contentLength() <= 131072L) {
                body = content.string();
            }
        } catch (IOException e) {
            body = null;
        } finally {
            response.close();
        }
        deliver(call, body);
    }

    @Override
    public final void m(m2.j_2 call, IOException e) {
        deliver(call, null);
    }

    private void deliver(m2.j_2 call, String body) {
        Long requestId = call.okHttp.request().tag(Long.class);
        synchronized (this) {
            this.answerEpoch = requestId != null ? requestId : -1L;
            this.answer = body;
        }
        this.handler.post(this);
    }

    /** Applies the answer on the main thread, unless a stop or a newer request came first. */
    @Override
    public final void run() {
        long requestId;
        String body;
        synchronized (this) {
            requestId = this.answerEpoch;
            body = this.answer;
        }
        if (!this.running || requestId != this.epoch) {
            return;
        }
        this.inFlight = null;
        List<DynamicTab> tabs = null;
        if (body != null) {
            try {
                tabs = DataParsers.parseTabs(body);
            } catch (Throwable th) {
                tabs = null;
            }
        }
        if (tabs != null) {
            this.items = tabs;
            this.prefs.edit().putString("config", body).putLong("savedAt", System.currentTimeMillis()).apply();
            this.delayMs = 0L;
            this.nextAttemptAt = 0L;
            notifyCallbacks();
        } else {
            this.delayMs = this.delayMs == 0L ? 30000L : Math.min(this.delayMs * 2, 1800000L);
            this.nextAttemptAt = SystemClock.elapsedRealtime() + this.delayMs;
        }
    }

    private void notifyCallbacks() {
        for (X1.a_2 callback : new java.util.ArrayList<>(this.callbacks)) {
            callback.invoke();
        }
    }
}
