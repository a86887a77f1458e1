/*
 * Applies the outcome of one ad-policy request to its AdConfigLoader. A result whose generation no
 * longer matches the loader's requestSeq is dropped. Otherwise the loader's config is replaced,
 * its expiry check is rescheduled, the outcome is logged and listeners are notified.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.dispatch2.DispatchTask;

public final class AdPolicyRefresher implements Runnable {
    public final app.series.AdConfig policy;
    public final boolean retainCached;
    public final long startedAt;
    public final AdConfigLoader owner;
    public final long generation;

    public AdPolicyRefresher(AdConfigLoader adConfigLoader, long j, app.series.AdConfig adConfig, boolean z, long j2) {
        this.owner = adConfigLoader;
        this.generation = j;
        this.policy = adConfig;
        this.retainCached = z;
        this.startedAt = j2;
    }

    @Override
    public final void run() {
        app.series.AdConfig adConfig;
        AdConfigLoader adConfigLoader = this.owner;
        // Nothing happens while the loader's hasConfig is false.
        if (adConfigLoader.hasConfig) {
            DispatchTask databaseTask = adConfigLoader.checkTask;
            Handler mainHandler = adConfigLoader.mainHandler;
            // A later request has changed requestSeq, so this result is ignored and the loader's
            // call is left as it is.
            if (this.generation != adConfigLoader.requestSeq) {
                return;
            }
            adConfigLoader.call = null;
            if (this.policy != null) {
                adConfig = this.policy;
            } else {
                adConfig = null;
                if (this.retainCached) {
                    app.series.AdConfig cachedConfig = adConfigLoader.config;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (cachedConfig != null && cachedConfig.expiresAt > currentTimeMillis) {
                        adConfig = cachedConfig;
                    }
                }
            }
            adConfigLoader.config = adConfig;
            // The expiry check is re-armed at the new config's expiresAt, never with less than 1
            // ms of delay. Example: an expiry 5000 ms ahead posts after 5000 ms, and one already
            // past posts after 1 ms. A null config leaves the check unscheduled.
            mainHandler.removeCallbacks(databaseTask);
            app.series.AdConfig activeConfig = adConfigLoader.config;
            if (activeConfig != null) {
                long currentTimeMillis2 = activeConfig.expiresAt - System.currentTimeMillis();
                mainHandler.postDelayed(databaseTask, currentTimeMillis2 < 1 ? 1L : currentTimeMillis2);
            }
            Log.i("LordavioTV", "Ad policy refreshed active=" + adConfigLoader.isConfigFresh() + " retained=" + (this.policy == null && adConfigLoader.config != null) + " elapsedMs=" + (SystemClock.elapsedRealtime() - this.startedAt));
            adConfigLoader.notifyListeners();
        }
    }
}
