package app.series;

import app.ui.ContentLoader;
import app.ui.AdListener;
import app.ui.AdManager;
import app.ui.MainCallback;
import app.ui.ResourceProvider;

/**
 * Tracks one interstitial ad around content starts. waitForHost compares against
 * showGeneration, so bumping it turns a show callback that carries an older value into a no-op.
 */
public final class AdPlayback {
    public boolean loadedThisSession;
    public boolean allowed;
    public boolean hostReady;
    public boolean disabled;
    public long sessionCount;
    public long loadGeneration;
    public long showGeneration;
    public boolean finished;
    public long readyAt;
    public long loadingStartedAt;
    public ContentLoader pendingLoader;
    public boolean pendingResult;
    public final AdManager controller;
    public final ResourceProvider clock;
    public final MainCallback callback;
    public int completed;
    public LoadState phase;
    public boolean foreground;
    public int interval;

    public AdPlayback(int completed, AdManager controller, ResourceProvider clock, MainCallback callback) {
        this.controller = controller;
        this.clock = clock;
        this.callback = callback;
        // Out-of-range counts start from zero.
        Integer num = completed;
        if (completed < 0 || completed >= 100) {
            num = null;
        }
        this.completed = num != null ? num.intValue() : 0;
        this.phase = LoadState.IDLE;
        this.foreground = true;
        this.interval = 3;
    }

    /**
     * With onlyFirst set, only the very first session is started, while sessionCount is still 0.
     * Does nothing once disabled.
     */
    public final void resetSession(boolean onlyFirst) {
        if (!this.disabled && (!onlyFirst || this.sessionCount == 0L)) {
            cancelPending();
            this.sessionCount++;
            this.loadedThisSession = false;
            this.finished = false;
        }
    }

    /**
     * Starts loading this session's interstitial so it is READY by the end of the episode. Only
     * one load per session, only from IDLE, and only while ads are allowed and not disabled; the
     * listener carries this session and load generation, so a late answer changes nothing.
     */
    public final void preload() {
        if (this.disabled || !this.allowed || this.loadedThisSession || this.phase != LoadState.IDLE) {
            return;
        }
        this.loadGeneration++;
        this.phase = LoadState.LOADING;
        this.loadingStartedAt = ((Number) this.clock.get()).longValue();
        try {
            this.controller.requestInterstitial(new AdListener(this, this.sessionCount, this.loadGeneration));
        } catch (Throwable th) {
            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
            resetToIdle();
        }
    }

    public final void cancelPending() {
        this.showGeneration++;
        this.pendingLoader = null;
        this.pendingResult = false;
        resetToIdle();
    }

    /**
     * A reset that throws is passed to the error call and swallowed; the phase is already IDLE, so
     * the state change still holds.
     */
    public final void resetToIdle() {
        this.loadGeneration++;
        this.phase = LoadState.IDLE;
        try {
            this.controller.reset();
        } catch (Throwable th) {
            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
        }
    }

    /**
     * Clears the loader and bumps showGeneration before start, so a late show callback or a
     * re-entrant call finds nothing to run.
     */
    public final void notifyUI() {
        if (this.hostReady && this.foreground && this.phase == LoadState.WAITING_FOR_HOST) {
            ContentLoader contentLoader = this.pendingLoader;
            if (contentLoader != null) {
                boolean result = this.pendingResult;
                this.pendingLoader = null;
                this.showGeneration++;
                this.phase = LoadState.IDLE;
                contentLoader.b(Boolean.valueOf(result));
            }
        }
    }

    public final void waitForHost(long generation, boolean success) {
        // A successful show only ever sets pendingResult to true; a failed show keeps any earlier
        // result.
        if (!this.disabled && generation == this.showGeneration && this.pendingLoader != null && this.phase == LoadState.SHOWING) {
            if (success) {
                this.pendingResult = true;
            }
            this.phase = LoadState.WAITING_FOR_HOST;
            try {
                this.controller.reset();
            } catch (Throwable th) {
                com.google.ads.interactivemedia.v3.impl.u_2.f(th);
            }
            notifyUI();
        }
    }

    public final String describe() {
        return "allowed=" + this.allowed + " host=" + this.hostReady + " foreground=" + this.foreground + " completed=" + this.completed + " interval=" + this.interval + " phase=" + this.phase;
    }

    public final boolean hasPending() {
        return this.pendingLoader != null;
    }

    // A show is on screen with the next-episode step waiting behind it.
    public final boolean isActive() {
        return hasPending() && this.phase == LoadState.SHOWING;
    }

    // An ad is being loaded or is loaded and waiting to be shown.
    public final boolean hasLoadedAd() {
        return this.phase == LoadState.LOADING || this.phase == LoadState.READY;
    }

    // The player's once-a-second tick: drops stale loads and hands a waiting next-episode step
    // on once the host is back.
    public final void refresh() {
        checkTimeouts();
        notifyUI();
    }

    // Drops a load or a ready ad that has waited too long.
    public final void checkTimeouts() {
        ResourceProvider clock = this.clock;
        // The limits are in units of clock.get(): 10000 for LOADING and 120000 for READY.
        if (this.phase == LoadState.LOADING && ((Number) clock.get()).longValue() - this.loadingStartedAt >= 10000L) {
            resetToIdle();
        }
        if (this.phase == LoadState.READY && ((Number) clock.get()).longValue() - this.readyAt >= 120000L) {
            resetToIdle();
        }
    }

    /**
     * Disabled forces false. Revoking during a show abandons it and returns the pending loader
     * through notifyUI; with a loader pending in another phase, the state is left as it is.
     */
    public final void setAllowed(boolean allowed) {
        boolean value = allowed && !this.disabled;
        this.allowed = value;
        if (!value) {
            if (hasPending() && this.phase == LoadState.SHOWING) {
                this.showGeneration++;
                this.loadGeneration++;
                this.phase = LoadState.WAITING_FOR_HOST;
                try {
                    this.controller.reset();
                } catch (Throwable th) {
                    com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                }
                notifyUI();
                return;
            }
            if (!hasPending()) {
                resetToIdle();
            }
        }
    }
}
