package app.ui;

import app.series.AdPlayback;
import app.series.LoadState;

/**
 * Hears how one interstitial load for the episode ads ended. It acts only while the load it was
 * made for is still the current one (same session and load generation, still LOADING), so a late
 * answer to a superseded or timed-out load changes nothing.
 */
public final class AdListener {
    public final AdPlayback playback;
    public final long sessionId;
    public final long requestId;

    public AdListener(AdPlayback playback, long sessionId, long requestId) {
        this.playback = playback;
        this.sessionId = sessionId;
        this.requestId = requestId;
    }

    private boolean isCurrent() {
        AdPlayback playback = this.playback;
        return playback.sessionCount == this.sessionId && playback.loadGeneration == this.requestId && playback.phase == LoadState.LOADING;
    }

    /** A house creative is downloaded and ready to show. */
    public final void onAdReady() {
        if (isCurrent()) {
            AdPlayback playback = this.playback;
            playback.phase = LoadState.READY;
            // READY expires 120 s after this (AdPlayback.checkTimeouts).
            playback.readyAt = ((Number) playback.clock.get()).longValue();
            playback.loadedThisSession = true;
        }
    }

    /** An IMA ad is loaded into its player and ready to start. */
    public final void completeLoad() {
        onAdReady();
    }

    /** No placement gave an ad within the load's budget. */
    public final void onAdUnavailable() {
        onFailed();
    }

    public final void onFailed() {
        if (isCurrent()) {
            this.playback.resetToIdle();
        }
    }
}
