package app.ui;

import android.os.SystemClock;

import app.series.AdFormat;
import app.series.AdPlacement;
import app.series.Decision;
import app.series.ErrorReport;
import app.series.PlaybackErrorContext;
import app.series.PlaybackErrorReport;
import app.series.Playlist;

import java.util.Iterator;

/**
 * Runs one of three deferred tasks chosen by mode: 0 finishes an ad slot load, 1 applies a config
 * sync result, and any other value stores a playback error report and schedules a retry. Each
 * field is cast to the type its mode expects, so constructor arguments must match the mode.
 */
public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final long timestamp;
    public final Object payload;
    public final Object extra;
    public final Object extra2;

    /**
     * Config sync result; this constructor always produces mode 1.
     */
    public TaskRunnable(ConfigSync configSync, long timestamp, Playlist playlist, String error, String config) {
        this.mode = 1;
        this.target = configSync;
        this.timestamp = timestamp;
        this.payload = playlist;
        this.extra = error;
        this.extra2 = config;
    }

    public TaskRunnable(Object target, Object payload, long timestamp, Object extra, Object extra2, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdSlot adSlot = (AdSlot) this.target;
                AdOverlayController adOverlayController = (AdOverlayController) this.payload;
                AdFormat adFormat = (AdFormat) this.extra;
                AdPlacement adPlacement = (AdPlacement) this.extra2;
                long slotRequestId = this.timestamp;
                // Only a slot that is still current for this request id and not yet prepared is
                // finished, so a late or repeated callback is dropped.
                if (AdOverlayController.isSlotCurrent(slotRequestId, adSlot, adOverlayController, adPlacement, adFormat) && !adSlot.prepared) {
                    AdOverlayController.finishSlotLoad(slotRequestId, adSlot, adOverlayController, adPlacement, adFormat);
                    return;
                }
                return;
            case 1:
                ConfigSync configSync = (ConfigSync) this.target;
                Playlist playlist = (Playlist) this.payload;
                String syncError = (String) this.extra;
                String config = (String) this.extra2;
                // Results that arrive while the sync is not started are discarded.
                if (configSync.started) {
                    long latestRequest = configSync.requestCounter;
                    long syncRequest = this.timestamp;
                    // Ignore results of requests that have been superseded.
                    if (syncRequest == latestRequest) {
                        configSync.supportCall = null;
                        // pendingFlag records whether this sync produced a playlist; syncError is
                        // written even on success.
                        configSync.pendingFlag = playlist != null;
                        configSync.prefs.edit().putString("syncStatus", playlist != null ? "success" : "failed").putString("syncError", syncError).apply();
                        // On failure the previously cached config and stored config string are
                        // kept.
                        if (playlist != null) {
                            configSync.cachedConfig = playlist;
                            SystemClock.elapsedRealtime();
                            configSync.prefs.edit().putString("config", config).putLong("savedAt", System.currentTimeMillis()).apply();
                        }
                        // Interceptors are notified after both a successful and a failed sync.
                        Iterator it = L1.j_2.e0(configSync.interceptors).iterator();
                        while (it.hasNext()) {
                            ((X1.a_2) it.next()).a();
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                PlaybackErrorReporter playbackErrorReporter = (PlaybackErrorReporter) this.target;
                Decision decision = (Decision) this.payload;
                long reportTime = this.timestamp;
                PlaybackErrorContext playbackErrorContext = (PlaybackErrorContext) this.extra;
                Throwable error = (Throwable) this.extra2;
                // A failure while storing the report is caught so that the retry below is still
                // scheduled.
                try {
                    playbackErrorReporter.errorStore.c(new PlaybackErrorReport(decision.id, reportTime, "1.0.0", 133L, playbackErrorContext, e2.g_2.k0(180, error.getClass().getName()), ErrorReport.describe(error)));
                } catch (Throwable reportError) {
                    com.google.ads.interactivemedia.v3.impl.u_2.f(reportError);
                }
                // The retry is scheduled whether or not the report was stored.
                playbackErrorReporter.scheduleRetry(1000L);
                return;
        }
    }
}
