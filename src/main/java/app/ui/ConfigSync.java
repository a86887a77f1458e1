package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.calls.PendingCall;
import app.series.ClientDevice;
import app.series.DeviceInfoInterceptor;
import app.series.Playlist;
import com.lordavio.tv.LordavioApplication;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the support-channel config (the cards SupportChannelView shows) in step with the app's
 * backend while the app is in the foreground: start() fetches it at once and then every 60 s
 * (TaskRunnable kind 6), BitSetInputWrapper reads each answer and TaskRunnable mode 1 stores it.
 * The last good config survives restarts in prefs, so the panel has it before the first answer.
 */
public final class ConfigSync {
    public static final String URL = "https://tv-admin.service.example/api/public/support/channels";

    public final Handler handler;
    public final SharedPreferences prefs;
    public final http.HttpClient client;
    /** The 60 s re-sync loop; flushQueued says it is posted. */
    public final TaskRunnable flushRunnable;
    /** Told when syncing stops (the app left the foreground), so a waiting view can give up. */
    public final LinkedHashSet callbacks;
    /** Told after every finished sync, good or bad; cachedConfig then holds the config to show. */
    public final LinkedHashSet interceptors;
    public boolean started;
    public boolean flushQueued;
    /** Id of the latest request; a stop moves it on too, so older answers are dropped. */
    public long epoch;
    public PendingCall inFlight;
    /** Whether the last finished sync brought a config. */
    public boolean pendingFlag;
    public Playlist cachedConfig;

    public ConfigSync(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.prefs = context.getSharedPreferences("lordavio_support_config", 0);
        LordavioApplication application = (LordavioApplication) context.getApplicationContext();
        http.HttpClientBuilder builder = new http.HttpClientBuilder();
        // The backend knows the device by the same headers the ad config request carries.
        builder.interceptors.add(new DeviceInfoInterceptor((ClientDevice) application.bidScheduler.get()));
        builder.setConnectTimeout(5L);
        builder.setReadTimeout(10L);
        builder.setWriteTimeout(10L, TimeUnit.SECONDS);
        this.client = new http.HttpClient(builder);
        this.flushRunnable = new TaskRunnable(6, this);
        this.callbacks = new LinkedHashSet();
        this.interceptors = new LinkedHashSet();
        // The config saved by the last good sync; one that no longer parses is simply not shown.
        String saved = this.prefs.getString("config", null);
        if (saved != null) {
            try {
                this.cachedConfig = com.google.ads.interactivemedia.v3.impl.u_2.p(saved);
            } catch (Throwable th) {
                this.cachedConfig = null;
            }
        }
    }

    /** Starts syncing; a second start while started does nothing. */
    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        if (!this.flushQueued) {
            this.flushQueued = true;
            this.handler.post(this.flushRunnable);
        }
    }

    /**
     * Asks the backend for the config. Without force a request still on its way is left to
     * finish; with force it is dropped and a new one is sent (the user asked for fresh data).
     */
    public final void sync(boolean force) {
        if (!this.started) {
            return;
        }
        PendingCall previous = this.inFlight;
        if (previous != null) {
            if (!force) {
                return;
            }
            previous.cancel();
        }
        long requestId = ++this.epoch;
        okhttp3.Request request = new okhttp3.Request.Builder().url(URL).header("Cache-Control", "no-cache").build();
        m2.j_2 call = new m2.j_2(this.client, request);
        this.inFlight = call;
        call.enqueue(new BitSetInputWrapper(this, requestId, 0));
    }
}
