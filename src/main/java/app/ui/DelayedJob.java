package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.calls.PendingCall;
import app.series.ClientDevice;
import app.series.CrashReport;
import app.series.DeviceInfoInterceptor;
import app.series.PlaybackErrorReport;
import com.lordavio.tv.LordavioApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The foreground report scheduler: while the app is in the foreground it sends the crash and
 * playback-error reports waiting in their outboxes, one request at a time, oldest first, and
 * looks again every 60 s (tick, TaskRunnable kind 4). A report leaves its outbox once the backend
 * acknowledges it or refuses it as invalid; any other answer keeps it and backs off (delayMs).
 */
public final class DelayedJob implements i2.d_2, Runnable {
    public static final String BASE_URL = "https://tv-admin.service.example/api/public/reports/";

    public final Handler handler;
    public final http.HttpClient client;
    public final JsonFileCache crashOutbox;
    public final JsonFileCache playbackOutbox;
    public final TaskRunnable tick;
    public boolean running;
    /** Moves on with every stop, so a send finishing after it changes nothing. */
    public long epoch;
    public PendingCall inFlight;
    /** Reports still to send, oldest first (CrashReport or PlaybackErrorReport). */
    public List items;
    /** Wait after a failed send: 0 after a good one, then 30 s doubling up to 10 min. */
    public long delayMs;
    public long nextAttemptAt;

    public DelayedJob(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        LordavioApplication application = (LordavioApplication) context.getApplicationContext();
        http.HttpClientBuilder builder = new http.HttpClientBuilder();
        // The reports host reads the device from these headers, as for the monitors' own sends.
        builder.interceptors.add(new DeviceInfoInterceptor((ClientDevice) application.bidScheduler.get()));
        builder.setConnectTimeout(10L);
        builder.setReadTimeout(15L);
        builder.setWriteTimeout(15L, TimeUnit.SECONDS);
        this.client = new http.HttpClient(builder);
        // The same outboxes CrashMonitor and PlaybackErrorReporter write.
        File dir = context.getNoBackupFilesDir();
        this.crashOutbox = new JsonFileCache(new File(dir, "crash-reports"), 1);
        this.playbackOutbox = new JsonFileCache(new File(dir, "playback-errors"), 2);
        this.tick = new TaskRunnable(4, this);
        this.items = new ArrayList();
    }

    /** Starts over from the outboxes as they are now. */
    public final void start() {
        if (this.running) {
            restore();
            refresh();
        }
    }

    /** Reloads the waiting reports from both outboxes. */
    public final synchronized void restore() {
        ArrayList pending = new ArrayList();
        pending.addAll(this.crashOutbox.loadEntries());
        pending.addAll(this.playbackOutbox.loadEntries());
        this.items = pending;
    }

    /**
     * Sends the oldest waiting report unless a send is running or the back-off is not over. With
     * nothing left it looks at the outboxes again, for reports written since.
     */
    public final synchronized void refresh() {
        if (!this.running || this.inFlight != null || SystemClock.elapsedRealtime() < this.nextAttemptAt) {
            return;
        }
        if (this.items.isEmpty()) {
            restore();
            if (this.items.isEmpty()) {
                return;
            }
        }
        Object report = this.items.get(0);
        String channel;
        String reportId;
        String json;
        if (report instanceof CrashReport) {
            channel = "crashes";
            reportId = ((CrashReport) report).reportId;
            json = ((CrashReport) report).toJson().toString();
        } else {
            channel = "playback-errors";
            reportId = ((PlaybackErrorReport) report).reportId;
            json = ((PlaybackErrorReport) report).toJson().toString();
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(BASE_URL + channel).header("Idempotency-Key", reportId)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json; charset=utf-8"))).build();
        m2.j_2 call = new m2.j_2(this.client, request);
        this.inFlight = call;
        call.enqueue(this);
    }

    /** Posted after a finished send: goes on with the next report. */
    @Override
    public final void run() {
        refresh();
    }

    @Override
    public final void j(m2.j_2 call, i2.v_2 response) {
        int code = response.code;
        boolean acknowledged = false;
        try {
            okhttp3.ResponseBody body = response.okHttp.body();
            String text = body != null ? body.string() : "";
            org.json.JSONObject ack = new org.json.JSONObject(text);
            acknowledged = response.isSuccessful() && ack.optBoolean("ok") && ack.optString("reportId").equals(sentId());
        } catch (Throwable th) {
            acknowledged = false;
        } finally {
            response.close();
        }
        // 400, 413 and 422 say the report itself is bad: sending it again cannot help.
        finish(call, acknowledged || code == 400 || code == 413 || code == 422);
    }

    @Override
    public final void m(m2.j_2 call, IOException e) {
        finish(call, false);
    }

    private synchronized String sentId() {
        if (this.items.isEmpty()) {
            return "";
        }
        Object report = this.items.get(0);
        return report instanceof CrashReport ? ((CrashReport) report).reportId : ((PlaybackErrorReport) report).reportId;
    }

    private synchronized void finish(m2.j_2 call, boolean done) {
        // A call cancelled by a stop, or replaced since, no longer owns the queue.
        if (call != this.inFlight) {
            return;
        }
        this.inFlight = null;
        if (done) {
            Object report = this.items.remove(0);
            if (report instanceof CrashReport) {
                this.crashOutbox.removeEntry(((CrashReport) report).reportId);
            } else {
                this.playbackOutbox.removeEntry(((PlaybackErrorReport) report).reportId);
            }
            this.delayMs = 0L;
            this.nextAttemptAt = 0L;
        } else {
            this.delayMs = this.delayMs == 0L ? 30000L : Math.min(this.delayMs * 2, 600000L);
            this.nextAttemptAt = SystemClock.elapsedRealtime() + this.delayMs;
        }
        this.handler.post(this);
    }
}
