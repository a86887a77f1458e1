/*
 * Listens to one playback attempt on a given ExoPlayer and forwards its events to MainActivity
 * only while that attempt is still current. An attempt is current when the player, retryCount and
 * media value all still match. The listener refreshes the playback UI and ad layout, and reports
 * errors. It uses two shared flags to write one log line for the first frame and one for the first
 * ready state. When the episode ends, it drives the ad cycle: it updates the AdPlayback counters
 * and may reload video. It then either moves to the next episode through a ContentLoader or shows
 * an ad and leaves that loader pending in AdPlayback.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.AdPlayback;
import app.series.LoadState;
import app.series.ResultHandle;
import app.series.SeriesDetail;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PlayerEventListener implements E.Q_2 {
    public final MainActivity activity;
    /**
     * An elapsedRealtime start mark. Both log lines report the time since it as elapsedMs.
     */
    public final long callback;
    public final ExoPlayer cronetNetwork;
    public final SeriesDetail episodeInfo;
    public final boolean fontBuilder;
    public final ResultHandle item;
    /**
     * First-ready flag: true until the first state-3 callback writes its log line, then false.
     */
    public final Ref.BooleanRef state;
    public final String value;
    /**
     * First-frame flag: cleared when p logs the first frame. y reads it to decide whether to
     * cancel the cover's hide.
     */
    public final Ref.BooleanRef visitor;
    /**
     * Must equal activity.retryCount for any event to be handled.
     */
    public final int windowIndex;

    public PlayerEventListener(MainActivity p0, ExoPlayer p1, int p2, String p3, Ref.BooleanRef p4, Ref.BooleanRef p5,
            ResultHandle p6, boolean p7, long p8, SeriesDetail p9) {
        this.activity = p0;
        this.cronetNetwork = p1;
        this.windowIndex = p2;
        this.value = p3;
        this.visitor = p4;
        this.state = p5;
        this.item = p6;
        this.fontBuilder = p7;
        this.callback = p8;
        this.episodeInfo = p9;
    }

    /**
     * Every handler in this class checks this first, so events from a different player instance,
     * another retry count or other media are ignored. The media check compares field a of what b()
     * returns with value, and uses null when b() returns null.
     */
    public final boolean isCurrentPlayback() {
        MainActivity activity = this.activity;
        ExoPlayer player = activity.player;
        ExoPlayer ownPlayer = this.cronetNetwork;
        if (player == ownPlayer && activity.retryCount == this.windowIndex) {
            E.E_2 mediaItem = ((E.g_2) ownPlayer).b();
            if (Intrinsics.areEqual(mediaItem != null ? mediaItem.a : null, this.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A(int reason, E.S_2 oldPosition, E.S_2 newPosition) {
        if (isCurrentPlayback()) {
            this.activity.updatePlaybackUi();
        }
    }

    @Override
    public final void H(boolean playWhenReady) {
        if (isCurrentPlayback()) {
            MainActivity activity = this.activity;
            View view = activity.hud;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hud");
                throw null;
            }
            // Visibility 0 is View.VISIBLE, so the HUD is refreshed only while it is shown.
            if (view.getVisibility() == 0) {
                activity.refreshHud();
            }
            activity.updatePlaybackUi();
            AdOverlayController adPlacements = activity.adPlacements;
            if (adPlacements == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adPlacements");
                throw null;
            }
            adPlacements.updateLayout();
        }
    }

    @Override
    public final void a(E.i0_2 videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        if (isCurrentPlayback()) {
            AdOverlayController adPlacements = this.activity.adPlacements;
            if (adPlacements == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adPlacements");
                throw null;
            }
            adPlacements.updateLayout();
        }
    }

    @Override
    public final void b(E.M_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (isCurrentPlayback()) {
            // The same static error path is used when state 3 finds the playback unsupported.
            MainActivity.handlePlaybackError(this.activity, error);
        }
    }

    @Override
    public final void i(E.N_2 parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        if (isCurrentPlayback()) {
            this.activity.updatePlaybackUi();
        }
    }

    @Override
    public final void p() {
        if (isCurrentPlayback()) {
            // The flag limits the cover cancel and the first-frame log to a single run per flag
            // object.
            Ref.BooleanRef firstFrame = this.visitor;
            if (firstFrame.element) {
                firstFrame.element = false;
                MainActivity activity = this.activity;
                CoverOverlayView overlay = activity.coverOverlay;
                if (overlay != null) {
                    overlay.cancelHide();
                }
                int episode = activity.currentIndex + 1;
                boolean preloaded = this.item != null;
                // Example: a callback of 10000 and an elapsedRealtime of 10850 log elapsedMs=850.
                long elapsed = SystemClock.elapsedRealtime() - this.callback;
                Log.i("LordavioTV", "Playback first frame episode=" + episode + " preloaded=" + preloaded + " reused="
                        + this.fontBuilder + " elapsedMs=" + elapsed);
            }
        }
    }

    @Override
    public final void y(int playbackState) {
        if (isCurrentPlayback()) {
            boolean z = true;
            MainActivity activity = this.activity;
            if (playbackState == 3) {
                // When the a(2) check on what C() returns fails, the ready state becomes an
                // unsupported-playback error. The rest of this callback, including the UI update,
                // is then skipped.
                if (!((L.H_2) this.cronetNetwork).C().a(2)) {
                    MainActivity.handlePlaybackError(activity, new E.M_2(LocalizedStrings.getString(R.string.playback_unsupported)));
                    return;
                }
                activity.fullscreen = true;
                // The cover's hide is cancelled here only once the first-frame flag has already
                // been cleared.
                if (!this.visitor.element) {
                    CoverOverlayView overlay = activity.coverOverlay;
                    if (overlay != null) {
                        overlay.cancelHide();
                    }
                }
                Ref.BooleanRef firstReady = this.state;
                if (firstReady.element) {
                    firstReady.element = false;
                    long now = SystemClock.elapsedRealtime();
                    int episode = activity.currentIndex + 1;
                    boolean preloaded = this.item != null;
                    long elapsed = now - this.callback;
                    Log.i("LordavioTV", "Playback ready episode=" + episode + " preloaded=" + preloaded + " reused="
                            + this.fontBuilder + " elapsedMs=" + elapsed);
                }
                View view = activity.hud;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hud");
                    throw null;
                }
                // A visible HUD has its auto-hide scheduled on each ready callback.
                if (view.getVisibility() == 0) {
                    activity.scheduleHudHide();
                }
            }
            // The UI is refreshed for every state, except when the state-3 check above returned
            // early.
            activity.updatePlaybackUi();
            // State 2 shows the loading cover. State 4 cancels the cover's hide and then runs the
            // ad logic below.
            if (playbackState == 2) {
                CoverOverlayView overlay = activity.coverOverlay;
                if (overlay != null) {
                    CoverOverlayView.showWithDefaults(overlay, LocalizedStrings.getString(R.string.playback_loading_cover), null, true,
                            false, false, 18);
                }
            }
            if (playbackState == 4) {
                CoverOverlayView overlay = activity.coverOverlay;
                if (overlay != null) {
                    overlay.cancelHide();
                }
            }
            if (playbackState == 4) {
                AdPlayback episodeAds = activity.episodeAds;
                if (episodeAds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                    throw null;
                }
                // Nothing past this point runs once finished is set. Setting it happens below, and
                // only when ads are not disabled.
                if (!episodeAds.finished) {
                    Log.i("LordavioTV", "Ad episode ended " + episodeAds.describe());
                    MainActivity.notifyEpisodeEnded(activity, 2);
                    StatusLine adRefresher = activity.adRefresher;
                    int reload;
                    // reload is 1 when the refresher is due, or when remaining counts down to
                    // zero. For example, remaining 1 becomes 0 and triggers a reload, remaining 3
                    // becomes 2 and does not, and remaining 0 stays 0 without a reload.
                    if (!adRefresher.isDue()) {
                        int remaining = adRefresher.remaining;
                        if (remaining > 0) {
                            remaining--;
                            adRefresher.remaining = remaining;
                            if (remaining == 0) {
                                reload = 1;
                            } else {
                                reload = 0;
                            }
                        } else {
                            reload = 0;
                        }
                    } else {
                        reload = 1;
                    }
                    if (reload != 0) {
                        activity.reloadVideo();
                    }
                    ConnectionHolder updater = activity.updater;
                    if (updater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updater");
                        throw null;
                    }
                    // Everything after this needs updater to be not ready. Otherwise the end is
                    // only logged, counted and possibly reloaded.
                    if (!updater.isReady()) {
                        int index = activity.currentIndex;
                        int autoplay;
                        // autoplay is 1 only when the library is ready, isPaused is set, autoplay
                        // is not disabled and isForeground is false.
                        if (activity.libraryReady && activity.isPaused && !activity.autoplayDisabled && !activity.isForeground) {
                            autoplay = 1;
                        } else {
                            autoplay = 0;
                        }
                        AdPlayback ads = activity.episodeAds;
                        if (ads == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                            throw null;
                        }
                        SeriesDetail detail = this.episodeInfo;
                        int hasNext = index < L1.k_2.z(detail.episodes) ? 1 : 0;
                        // skipAd is 1 after a reload or while isForeground is set. Either case
                        // sends the flow straight to the next episode without an ad.
                        int skipAd = reload == 0 && !activity.isForeground ? 0 : 1;
                        BookLibrary library = activity.library;
                        if (library == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        // m is the library's auto-next setting. It is either passed to the
                        // next-episode step or stored to be used after an ad.
                        boolean m = library.isAutoNext();
                        ContentLoader nextEpisode = new ContentLoader(activity, detail, index);
                        if (!ads.disabled && !ads.finished) {
                            // finished is set and completed advances before any branch, so each
                            // handled end counts toward the cycle even when no ad is shown. With
                            // interval 1, completed is always 0 and every handled end is the last
                            // in its cycle.
                            ads.finished = true;
                            int completed = ads.completed;
                            int interval = ads.interval;
                            // interval must be positive or the modulo throws. With interval 3 and
                            // completed 2, this is the last in the cycle and the count wraps
                            // to 0.
                            int lastInCycle = completed == interval - 1 ? 1 : 0;
                            int next = ads.completed = (completed + 1) % interval;
                            ads.callback.invoke(next);
                            if (skipAd != 0 || hasNext == 0) {
                                ads.resetToIdle();
                                // On this path the next episode is loaded with false, whatever the
                                // auto-next setting is.
                                nextEpisode.invoke(Boolean.FALSE);
                                return;
                            }
                            ads.checkTimeouts();
                            // An ad is shown only when every condition holds: last in cycle,
                            // allowed, hostReady, foreground, autoplay and phase READY. If any one
                            // fails, the next episode loads with true only when both m and
                            // autoplay hold.
                            if (lastInCycle == 0 || !ads.allowed || !ads.hostReady || !ads.foreground || autoplay == 0
                                    || ads.phase != LoadState.READY) {
                                ads.resetToIdle();
                                nextEpisode.invoke(!m || autoplay == 0 ? false : z);
                                return;
                            }
                            // The new generation is shared by the host task and waitForHost, so both
                            // refer to this one show.
                            long count = ads.showGeneration + 1L;
                            ads.showGeneration = count;
                            ads.loadGeneration += 1L;
                            // The next-episode step is stored to run after the ad, and keeps the
                            // library autoplay setting as pendingResult.
                            ads.pendingLoader = nextEpisode;
                            ads.pendingResult = m;
                            ads.phase = LoadState.SHOWING;
                            BitSetInputWrapper task = new BitSetInputWrapper(ads, count, 2);
                            Object result;
                            try {
                                result = ads.controller.showAd(task);
                            } catch (Throwable th) {
                                // A throw from showAd is caught so it cannot leave the listener.
                                // The value it is replaced with then goes through the same check
                                // below.
                                result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                            }
                            Boolean fallback = Boolean.FALSE;
                            // A Result.Failure counts as false. On false, waitForHost is called
                            // with this show's generation and false. A true result ends the
                            // callback here, with the loader still pending.
                            if (!(Boolean) (result instanceof Result.Failure ? fallback : result)) {
                                ads.waitForHost(count, false);
                            }
                        }
                    }
                }
            }
        }
    }
}
