/*
 * One Runnable type that carries many deferred and periodic tasks, so a single class can be posted
 * to handlers, views and executors. The constructor fixes which task runs: the kind constructors
 * set kind to 0 or more, and run() hands those to runKind, while the mode constructors keep kind
 * at -1. Several kinds form polling loops that repost this same instance at a fixed delay while
 * their owner's flag or state allows it. Such a loop ends when that check fails on its next run.
 * The remaining kinds are one-shot steps that release, tear down or initialise playback, web and
 * SDK objects.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.client.ClientConnection;
import app.drm.SessionLease;
import app.extract.ExtractorHandle;
import app.host.DetachedHost;
import app.loader.ReleaseCallback;
import app.playback.PlayerImpl;
import app.player.PlayerBase;
import app.remote.RemoteClient;
import app.scroll.ScrollbarFader;
import app.series.AdFormat;
import app.series.AdPlacement;
import app.series.AdPlayback;
import app.series.AppUpdate;
import app.series.DanmakuMode;
import app.series.Decision;
import app.series.ErrorReport;
import app.series.LoadState;
import app.series.PlaybackErrorContext;
import app.series.PlaybackErrorReport;
import app.series.Playlist;
import app.series.SeriesAdapter;
import app.series.SeriesDetail;
import app.series.UpdateState;
import app.source.SampleBuffer;
import app.source.StreamPeriod;
import app.web.WebSessionHolder;
import app.widget.OverflowPresenter;
import app.widget.PressableView;
import com.google.ads.interactivemedia.v3.impl.H_2;
import com.google.ads.interactivemedia.v3.impl.m_2;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.internal.C3;
import com.google.ads.interactivemedia.v3.internal.C7;
import com.google.ads.interactivemedia.v3.internal.D3;
import com.google.ads.interactivemedia.v3.internal.E3;
import com.google.ads.interactivemedia.v3.internal.F3;
import com.google.ads.interactivemedia.v3.internal.K4;
import com.google.ads.interactivemedia.v3.internal.K8;
import com.google.ads.interactivemedia.v3.internal.L4;
import com.google.ads.interactivemedia.v3.internal.L8;
import com.google.ads.interactivemedia.v3.internal.M8;
import com.google.ads.interactivemedia.v3.internal.N4;
import com.google.ads.interactivemedia.v3.internal.O2;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.google.ads.interactivemedia.v3.internal.T4;
import com.google.ads.interactivemedia.v3.internal.T6;
import com.google.ads.interactivemedia.v3.internal.U4;
import com.google.ads.interactivemedia.v3.internal.V2;
import com.google.ads.interactivemedia.v3.internal.W2;
import com.google.ads.interactivemedia.v3.internal.a6;
import com.google.ads.interactivemedia.v3.internal.d7;
import com.google.ads.interactivemedia.v3.internal.f5;
import com.google.ads.interactivemedia.v3.internal.g7;
import com.google.ads.interactivemedia.v3.internal.h5;
import com.google.ads.interactivemedia.v3.internal.k3;
import com.google.ads.interactivemedia.v3.internal.m5;
import com.google.ads.interactivemedia.v3.internal.r3;
import com.google.ads.interactivemedia.v3.internal.z5;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of three deferred tasks chosen by mode: 0 finishes an ad slot load, 1 applies a config
 * sync result, and any other value stores a playback error report and schedules a retry. Each
 * field is cast to the type its mode expects, so constructor arguments must match the mode.
 * The (kind, target) constructors instead run one of several scheduled tasks on {@code target},
 * chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Read only when kind is negative; instances built by the kind constructors keep it at 0 and
     * never consult it.
     */
    public int mode;
    /**
     * Cast in each branch to the type that branch expects; a mismatched target fails with
     * ClassCastException only when the task runs.
     */
    public final Object target;
    /**
     * In modes 0 and 1 this is a request id compared against the owner's latest one; in the
     * default mode it is the report time stored with the error.
     */
    public long timestamp;
    public Object payload;
    public Object extra;
    public Object extra2;

    /**
     * Fixed to mode 1: captures one sync result for request timestamp, where a null playlist marks
     * a failed sync.
     */
    public TaskRunnable(ConfigSync configSync, long timestamp, Playlist playlist, String error, String config) {
        this.kind = -1;
        this.mode = 1;
        this.target = configSync;
        this.timestamp = timestamp;
        this.payload = playlist;
        this.extra = error;
        this.extra2 = config;
    }

    /**
     * Argument order differs from the field order: payload comes before timestamp here.
     */
    public TaskRunnable(Object target, Object payload, long timestamp, Object extra, Object extra2, int mode) {
        this.kind = -1;
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void run() {
        // The (kind, target) constructors select runKind; the others keep kind at -1 and switch on mode.
        if (this.kind >= 0) {
            runKind();
            return;
        }
        switch (this.mode) {
            case 0:
                AdSlot adSlot = (AdSlot) this.target;
                AdOverlayController adOverlayController = (AdOverlayController) this.payload;
                AdFormat adFormat = (AdFormat) this.extra;
                AdPlacement adPlacement = (AdPlacement) this.extra2;
                long slotRequestId = this.timestamp;
                // The load is finished only when the slot is still current for this request and
                // not already prepared, so a late or repeated post cannot finish it twice.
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
                if (configSync.started) {
                    long latestRequest = configSync.epoch;
                    long syncRequest = this.timestamp;
                    // Ignore results of requests that have been superseded.
                    if (syncRequest == latestRequest) {
                        // Clearing inFlight records that no sync is running; pendingFlag ends up
                        // true only after a successful sync.
                        configSync.inFlight = null;
                        configSync.pendingFlag = playlist != null;
                        // The status and the error string are saved for both outcomes, so a
                        // success also overwrites the previous error with this one.
                        configSync.prefs.edit().putString("syncStatus", playlist != null ? "success" : "failed").putString("syncError", syncError).apply();
                        if (playlist != null) {
                            configSync.cachedConfig = playlist;
                            SystemClock.elapsedRealtime();
                            // Only a successful sync replaces cachedConfig and saves the raw
                            // config string together with the wall-clock save time.
                            configSync.prefs.edit().putString("config", config).putLong("savedAt", System.currentTimeMillis()).apply();
                        }
                        Iterator it = L1.j_2.e0(configSync.interceptors).iterator();
                        // Every interceptor runs after either outcome, once the state above has
                        // been updated.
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
                try {
                    // The class name of the error is cut to its first 180 characters with
                    // StringsKt.take before being stored.
                    playbackErrorReporter.errorStore.save(new PlaybackErrorReport(decision.id, reportTime, "1.0.0", 133L, playbackErrorContext, kotlin.text.StringsKt.take(error.getClass().getName(), 180), ErrorReport.describe(error)));
                } catch (Throwable reportError) {
                    com.google.ads.interactivemedia.v3.impl.u_2.f(reportError);
                }
                // The retry is scheduled one second later whether the save above succeeded or
                // threw.
                playbackErrorReporter.scheduleRetry(1000L);
                return;
        }
    }
    /**
     * Non-negative values pick the runKind branch; the mode-based constructors set -1.
     */
    public final int kind;

    /**
     * target must match the type that branch i casts to; mode keeps its default 0 and is ignored.
     */
    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 16 keeps only the context; owner is checked for null and then dropped.
     */
    public TaskRunnable(O2 owner, Context context) {
        this.kind = 16;
        this.target = context;
        Objects.requireNonNull(owner);
    }

    /**
     * Kind 18 keeps holder.e, which that branch later destroys as a WebView.
     */
    public TaskRunnable(r3 holder) {
        this.kind = 18;
        this.target = holder.e;
    }

    public TaskRunnable(C3 source) {
        this.kind = 19;
        Objects.requireNonNull(source);
        this.target = source;
    }

    private void runKind() {
        boolean valid;
        // Used only by kind 17, where it stays 0 unless both the stream volume and its maximum are
        // positive.
        float volume = 0.0f;
        int i = 0;
        switch (this.kind) {
            case 0:
                DetailHost detailHost = (DetailHost) this.target;
                if (!detailHost.frozen) {
                    // Rounds the remaining wait up to whole seconds: a deadline 2500 ms ahead
                    // gives (2500 + 999) / 1000 = 3, and 1 ms ahead gives 1. Integer division
                    // truncates toward zero, so -500 gives 0 and -2000 gives -1, which is then
                    // clamped to 0.
                    long elapsedRealtime = ((detailHost.formState.minRevision - SystemClock.elapsedRealtime()) + 999) / 1000;
                    if (elapsedRealtime < 0) {
                        elapsedRealtime = 0;
                    }
                    TextView textView = detailHost.actionButton;
                    if (textView != null) {
                        Object valueOf = Long.valueOf(elapsedRealtime);
                        // While seconds remain, the button shows the resend countdown with that
                        // number; at 0 it switches to the send-code label.
                        textView.setText(elapsedRealtime > 0 ? detailHost.resString(R.string.account_resend_in, valueOf) : detailHost.resString(R.string.account_send_code));
                    }
                    if (elapsedRealtime > 0) {
                        // The countdown ticks once per second until it reaches 0. A frozen host
                        // stops it without updating the button.
                        detailHost.mainHandler.postDelayed(this, 1000L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AdConfigLoader adConfigLoader = (AdConfigLoader) this.target;
                // Config is requested again every 60 s while hasConfig holds; once it is false,
                // the loop ends without reposting.
                if (adConfigLoader.hasConfig) {
                    adConfigLoader.requestConfig();
                    adConfigLoader.mainHandler.postDelayed(this, 60000L);
                    return;
                }
                return;
            case 2:
                AdOverlayController adOverlayController = (AdOverlayController) this.target;
                // The overlay layout is refreshed every 200 ms while active and not finished.
                if (adOverlayController.active && !adOverlayController.finished) {
                    adOverlayController.updateLayout();
                    adOverlayController.handler.postDelayed(this, 200L);
                    return;
                }
                return;
            case 3:
                ConnectionHolder navigator = (ConnectionHolder) this.target;
                X1.a_2 actionCallback = navigator.promptEnabled;
                SharedPreferences sharedPreferences = navigator.prefs;
                UpdateState updateState = navigator.updateState;
                // Every path inside started reposts this task in 15 s, including the check and
                // download branches, which fall through to the post at the end. Once started is
                // false the loop ends.
                if (navigator.started) {
                    navigator.refreshState();
                    if (!navigator.installing) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long lastAttempt = sharedPreferences.getLong("last_attempt", 0L);
                        AppUpdate appUpdate = navigator.currentUpdate;
                        // A check runs while the update state is busy, when the clock is earlier
                        // than last_attempt, or when 6 hours (21,600,000 ms) have passed since it.
                        // For example, a never-set last_attempt of 0 makes the first tick check.
                        if (updateState.busy || currentTimeMillis < lastAttempt || currentTimeMillis - lastAttempt >= 21600000) {
                            navigator.checkForUpdate(false);
                        } else if ((((Boolean) actionCallback.a()).booleanValue() || navigator.canRunInBackground()) && appUpdate != null && !updateState.update.mode.equals("none") && sharedPreferences.getBoolean("automatic", true) && !navigator.promptShown && currentTimeMillis >= navigator.nextAutoAttemptAt) {
                            navigator.startDownload(false);
                        } else {
                            if (((Boolean) actionCallback.a()).booleanValue() && navigator.activeDialog == null && appUpdate != null) {
                                long versionCode = appUpdate.versionCode;
                                // The dialog appears at most once per version code, because
                                // lastPromptedVersion is set before it is shown; a dismissed
                                // update is offered again only when it is required.
                                if (!updateState.update.mode.equals("none") && navigator.lastPromptedVersion != versionCode && (updateState.update.isUpdateRequired() || !navigator.wasDismissed(appUpdate))) {
                                    navigator.lastPromptedVersion = versionCode;
                                    navigator.showDialog(navigator.activity.getCurrentFocus(), false);
                                }
                            }
                            navigator.handler.postDelayed(this, 15000L);
                            return;
                        }
                    }
                    navigator.handler.postDelayed(this, 15000L);
                    return;
                }
                return;
            case 4:
                DelayedJob statusPoller = (DelayedJob) this.target;
                // The status poller refreshes every 60 s while its running flag is set.
                if (statusPoller.running) {
                    statusPoller.refresh();
                    statusPoller.handler.postDelayed(this, 60000L);
                    return;
                }
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                // One-second heartbeat of the main activity. This early return skips the repost at
                // the end, so the loop stops for good when the library is not ready or the
                // activity is destroyed.
                if (!mainActivity.libraryReady || mainActivity.isDestroyed()) {
                    return;
                }
                mainActivity.refreshAdPreferences();
                PlayerOverlayController playerOverlayController = mainActivity.mediaController;
                if (playerOverlayController != null) {
                    DanmakuView danmakuView = playerOverlayController.danmakuView;
                    if (!playerOverlayController.disposed && danmakuView.getActive()) {
                        DanmakuView.scheduleFrame(danmakuView);
                    }
                }
                ConnectionHolder updater = mainActivity.updater;
                if (updater == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                    throw null;
                }
                updater.refreshState();
                TabKind tabKind = TabKind.RECOMMEND;
                // A scheduled refresh runs only on the player screen, or on the catalog's
                // recommend tab, and only when refreshSchedule reports it is due.
                if ((kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player") || (kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "catalog") && mainActivity.currentTab == tabKind)) && mainActivity.refreshSchedule.isDue()) {
                    mainActivity.runScheduledRefresh();
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player")) {
                    View view = mainActivity.hud;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hud");
                        throw null;
                    }
                    // 0 is View.VISIBLE, so the HUD is updated only while it is shown.
                    if (view.getVisibility() == 0) {
                        mainActivity.updateHud();
                    }
                    ExoPlayer exoPlayer = mainActivity.player;
                    if (exoPlayer != null) {
                        SeriesDetail seriesDetail = mainActivity.detailPage;
                        if (seriesDetail != null) {
                            List episodes = seriesDetail.episodes;
                            if (mainActivity.libraryReady && ((PlayerBase) exoPlayer).isPlaying()) {
                                BookLibrary bookLibrary = mainActivity.library;
                                if (bookLibrary == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                                    throw null;
                                }
                                if (bookLibrary.isAutoNext() && !mainActivity.overlayBlocking && !mainActivity.switchingEpisode && mainActivity.episodeIndex < L1.k_2.z(episodes)) {
                                    PlayerImpl playerImpl = (PlayerImpl) exoPlayer;
                                    long position = playerImpl.currentPosition();
                                    long duration = playerImpl.duration();
                                    long buffered = playerImpl.bufferedPosition();
                                    float speed = playerImpl.playbackParams().speed;
                                    // Requires a position inside the duration, a finite positive
                                    // speed, at most 5 s of playback left at that speed, and a
                                    // buffer reaching within 250 ms of the end. Example: duration
                                    // 600000, position 592000, speed 2.0 gives 8000 / 2 = 4000 <=
                                    // 5000, so it qualifies when buffered >= 599750. A NaN or
                                    // infinite speed fails the Math.abs test.
                                    if (duration > 0 && position >= 0 && position < duration && Math.abs(speed) <= Float.MAX_VALUE && speed > 0.0f && (duration - position) / speed <= 5000.0f && buffered - position >= (duration - position) - 250) {
                                        ConnectivityManager connectivityManager = mainActivity.connectivity;
                                        if (connectivityManager == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("connectivity");
                                            throw null;
                                        }
                                        // Prefetching is skipped on a metered network and whenever
                                        // canPreload is false.
                                        if (!connectivityManager.isActiveNetworkMetered() && mainActivity.canPreload()) {
                                            PrefetchManager preloader = (PrefetchManager) mainActivity.preloader.get();
                                            String nextEpisode = (String) episodes.get(mainActivity.episodeIndex + 1);
                                            BookLibrary bookLibrary2 = mainActivity.library;
                                            if (bookLibrary2 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                                                throw null;
                                            }
                                            // The prefetch target is the next episode id at the
                                            // preferred resolution, with the series' video content
                                            // type and platform.
                                            preloader.prefetch(new StreamTarget(nextEpisode, bookLibrary2.getPreferredResolution(), seriesDetail.videoContentType, seriesDetail.videoPlatform));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    AdPlayback adPlayback = mainActivity.episodeAds;
                    if (adPlayback == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                        throw null;
                    }
                    // The episode ad state is refreshed on every player-screen tick, before the ad
                    // preload check below.
                    adPlayback.refresh();
                    ExoPlayer exoPlayer2 = mainActivity.player;
                    if (exoPlayer2 != null) {
                        SeriesDetail seriesDetail2 = mainActivity.detailPage;
                        // An ad preload is considered only while the main player is playing and no
                        // overlay or episode switch is in progress.
                        if (seriesDetail2 != null && mainActivity.libraryReady && ((PlayerBase) exoPlayer2).isPlaying() && !mainActivity.overlayBlocking && !mainActivity.switchingEpisode) {
                            AdPlayback adPlayback2 = mainActivity.episodeAds;
                            if (adPlayback2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                                throw null;
                            }
                            if (!adPlayback2.hasLoadedAd()) {
                                PlayerImpl playerImpl2 = (PlayerImpl) exoPlayer2;
                                long position2 = playerImpl2.currentPosition();
                                long duration2 = playerImpl2.duration();
                                float speed2 = playerImpl2.playbackParams().speed;
                                // The same timing test as the prefetch, but with a 30 s window and
                                // no buffer condition.
                                if (duration2 > 0 && position2 >= 0 && position2 < duration2 && Math.abs(speed2) <= Float.MAX_VALUE && speed2 > 0.0f && (duration2 - position2) / speed2 <= 30000.0f) {
                                    String preloadKey = seriesDetail2.info.id + ":" + mainActivity.episodeIndex;
                                    // The diagnostic line is logged once per series and episode,
                                    // tracked by a key of the form series id, colon, episode
                                    // index, such as "abc:3".
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.lastPreloadKey, preloadKey)) {
                                        mainActivity.lastPreloadKey = preloadKey;
                                        AdPlayback adPlayback3 = mainActivity.episodeAds;
                                        if (adPlayback3 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                                            throw null;
                                        }
                                        String description = adPlayback3.describe();
                                        boolean configured = mainActivity.adConfig().isConfigFresh();
                                        AccountStore adPreferences = mainActivity.adPreferences;
                                        if (adPreferences == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adPreferences");
                                            throw null;
                                        }
                                        Log.i("ShortsPlayer", "Ad preload " + description + " configured=" + configured + " authorized=" + adPreferences.hasAllowedSource());
                                    }
                                    AdPlayback adPlayback4 = mainActivity.episodeAds;
                                    if (adPlayback4 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                                        throw null;
                                    }
                                    boolean hasNextEpisode = mainActivity.episodeIndex < L1.k_2.z(seriesDetail2.episodes);
                                    AdManager adManager = adPlayback4.controller;
                                    adPlayback4.refresh();
                                    // The ad is loaded one episode before the interval is reached,
                                    // e.g. with interval 3 it loads when completed is 2.
                                    // It is loaded only when a next episode exists and no ad is
                                    // loaded or requested yet.
                                    if (adPlayback4.foreground && !adPlayback4.finished && adPlayback4.hostReady && adPlayback4.allowed && hasNextEpisode && !adPlayback4.disabled && adPlayback4.completed == adPlayback4.interval - 1 && !adPlayback4.loadedThisSession && !adPlayback4.hasLoadedAd()) {
                                        // The flag is set before the request, so later ticks in
                                        // this session do not request again even if this request
                                        // fails.
                                        adPlayback4.loadedThisSession = true;
                                        Object result;
                                        try {
                                            result = adManager.getApp().isPlacementReady(AdFormat.INTERSTITIAL);
                                        } catch (Throwable th) {
                                            result = u_2.f(th);
                                        }
                                        Boolean fallback = Boolean.FALSE;
                                        if ((Boolean) (result instanceof K1.b_2 ? fallback : result)) {
                                            // Each request advances loadGeneration by one; the
                                            // listener is built with the current session count and
                                            // this new generation, and the phase switches to
                                            // LOADING with its start time taken from clock.
                                            long requestId = adPlayback4.loadGeneration + 1;
                                            adPlayback4.loadGeneration = requestId;
                                            long sessionId = adPlayback4.sessionCount;
                                            adPlayback4.phase = LoadState.LOADING;
                                            adPlayback4.loadingStartedAt = ((Number) adPlayback4.clock.get()).longValue();
                                            AdListener adListener = new AdListener(adPlayback4, sessionId, requestId);
                                            Object outcome;
                                            try {
                                                adManager.requestInterstitial(adListener);
                                                outcome = kotlin.Unit.INSTANCE;
                                            } catch (Throwable th2) {
                                                outcome = u_2.f(th2);
                                            }
                                            if (K1.c_2.a(outcome) != null) {
                                                adListener.onFailed();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    ExoPlayer exoPlayer3 = mainActivity.player;
                    // Progress is saved at most once every 5 s of elapsed realtime, and only while
                    // playing.
                    if (exoPlayer3 != null && ((PlayerBase) exoPlayer3).isPlaying() && elapsedRealtime2 - mainActivity.lastProgressSaveAt > 5000) {
                        MainActivity.saveProgress(mainActivity, 1);
                        mainActivity.lastProgressSaveAt = elapsedRealtime2;
                    }
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "catalog") && mainActivity.currentTab == tabKind) {
                    RecommendPlayerController detailPanel = mainActivity.recommendationPreview;
                    if (detailPanel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                        throw null;
                    }
                    MediaState previewPlayer = detailPanel.session;
                    if (previewPlayer != null) {
                        ExoPlayer exoPlayer4 = previewPlayer.player;
                        // The preview callback runs on every tick while the preview player is
                        // playing and its panel is visible.
                        if (exoPlayer4 != null && ((PlayerBase) exoPlayer4).isPlaying() && detailPanel.flags.visible) {
                            mainActivity.onRecommendationPreviewPlaying();
                        }
                    }
                }
                // Reposts the heartbeat every second; the early return near the top is the only
                // way this loop stops.
                mainActivity.handler.postDelayed(this, 1000L);
                return;
            case 6:
                ConfigSync configSync = (ConfigSync) this.target;
                if (configSync.started) {
                    // A non-forced sync runs every 60 s while started.
                    configSync.sync(false);
                    configSync.handler.postDelayed(this, 60000L);
                    return;
                }
                return;
            case 7:
                PlaybackControls flags = (PlaybackControls) this.target;
                // Progress updates every 500 ms only while the controls are VISIBLE; once they are
                // hidden, the loop ends on its next tick and needs a new post to restart.
                if (flags.getVisibility() == 0) {
                    flags.updateProgress();
                    flags.postDelayed(this, 500L);
                    return;
                }
                return;
            case 8:
                DanmakuView danmakuView2 = (DanmakuView) this.target;
                // Cleared first so this run can schedule the next frame; together with the check
                // below it keeps at most one frame callback pending.
                danmakuView2.scheduled = false;
                if (danmakuView2.active) {
                    DanmakuMode danmakuMode = danmakuView2.mode;
                    DanmakuMode danmakuMode2 = DanmakuMode.OFF;
                    if (danmakuMode != danmakuMode2 && danmakuView2.isAttachedToWindow() && danmakuView2.getWindowVisibility() == 0) {
                        PlaybackPosition playbackPosition = (PlaybackPosition) danmakuView2.getPosition().invoke();
                        // Redraws only when the layout is dirty or when the position or window
                        // changed since the last frame.
                        if (danmakuView2.layoutDirty || playbackPosition.position != danmakuView2.currentTime || playbackPosition.duration != danmakuView2.timeWindow) {
                            danmakuView2.invalidate();
                        }
                        // The next frame comes in 32 ms while playing, roughly 31 per second, and
                        // in 250 ms otherwise.
                        long frameDelay = playbackPosition.playing ? 32L : 250L;
                        if (!danmakuView2.scheduled) {
                            // The next frame is posted through frameCallback only while the view
                            // is still active, not OFF, attached and visible to the window.
                            if (danmakuView2.active && danmakuView2.mode != danmakuMode2 && danmakuView2.isAttachedToWindow() && danmakuView2.getWindowVisibility() == 0) {
                                danmakuView2.scheduled = true;
                                danmakuView2.postDelayed(danmakuView2.frameCallback, frameDelay);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ScrollbarFader scrollbarFader = (ScrollbarFader) this.target;
                ValueAnimator valueAnimator = scrollbarFader.fadeAnimator;
                int animationState = scrollbarFader.animationState;
                // State 1 cancels the running animation first, and state 2 goes straight to
                // fading; any other state leaves the fader alone.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                scrollbarFader.animationState = 3;
                // The fade starts from the current animated value, so a cancelled fade-in
                // continues smoothly to 0 over 500 ms, and the state becomes 3.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 10:
                ((StaggeredGridLayoutManager) this.target).t0();
                return;
            case 11:
                StreamPeriod period = (StreamPeriod) ((ReleaseCallback) this.target);
                // Every sample queue is reset and its session lease released with that queue's own
                // dispatcher, clearing session and format, before the extractor is released.
                for (SampleBuffer sampleBuffer : period.sampleQueues) {
                    sampleBuffer.reset(true);
                    SessionLease sessionLease = sampleBuffer.session;
                    if (sessionLease != null) {
                        sessionLease.release(sampleBuffer.eventDispatcher);
                        sampleBuffer.session = null;
                        sampleBuffer.format = null;
                    }
                }
                SeriesAdapter seriesAdapter = (SeriesAdapter) period.extractorHolder;
                ExtractorHandle extractorHandle = (ExtractorHandle) seriesAdapter.secondary;
                if (extractorHandle != null) {
                    extractorHandle.release();
                    seriesAdapter.secondary = null;
                }
                seriesAdapter.tertiary = null;
                return;
            case 12:
                ((androidx.fragment.app.d_2) this.target).j.getClass();
                return;
            case 13:
                ((DetachedHost) this.target).getClass();
                // Always throws; the getClass call only checks the target for null.
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            case 14:
                WebSessionHolder webSessionHolder = (WebSessionHolder) this.target;
                // The released flag makes this teardown run once; later runs do nothing.
                if (!webSessionHolder.released) {
                    webSessionHolder.released = true;
                    if (((g7) webSessionHolder.webViewHolder).a()) {
                        ((m_2) ((g7) webSessionHolder.webViewHolder).b()).a.destroy();
                        // After its WebView is destroyed, the holder is replaced with d7.g.
                        webSessionHolder.webViewHolder = d7.g;
                    }
                    webSessionHolder.listener = null;
                    webSessionHolder.callback = null;
                    Set observers = (Set) webSessionHolder.observers;
                    // Observers are notified from a list built out of the set, and the set is
                    // cleared only after all of them ran.
                    List observerList = C7.k(observers);
                    int size = observerList.size();
                    while (i < size) {
                        ((H_2) observerList.get(i)).a();
                        i++;
                    }
                    observers.clear();
                    return;
                }
                return;
            case 15:
                ((SeriesAdapter) this.target).releaseResources();
                return;
            case 16:
                try {
                    // The returned user agent is discarded, and any failure is swallowed.
                    WebSettings.getDefaultUserAgent((Context) this.target);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 17:
                W2 volumeTracker = (W2) this.target;
                AtomicBoolean atomicBoolean = volumeTracker.e;
                AudioManager audioManager = volumeTracker.c;
                // Stream 3 is AudioManager.STREAM_MUSIC. For example, 7 of 15 gives about 0.467,
                // and the ratio is capped at 1.
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    float ratio = (float) streamVolume / streamMaxVolume;
                    if (ratio > 1.0f) {
                        volume = 1.0f;
                    } else {
                        volume = ratio;
                    }
                }
                // e is cleared before the comparison, and V2 is posted only when getAndSet shows
                // the stored level changed; a repeat of the same level posts nothing.
                atomicBoolean.set(false);
                Float boxedVolume = Float.valueOf(volume);
                if (volumeTracker.d.getAndSet(boxedVolume).floatValue() != volume) {
                    volumeTracker.a.post(new V2(this, volume));
                    return;
                }
                return;
            case 18:
                ((WebView) this.target).destroy();
                return;
            case 19:
                k3 taskHost = ((C3) this.target).e;
                taskHost.getClass();
                D3 task = new F3(taskHost);
                E3 queue = (E3) taskHost.i;
                task.a = queue;
                // Tasks run one at a time: the new task joins the deque, and only when no task is
                // current (c is null) is the head polled and run on executor a.
                ArrayDeque arrayDeque = queue.b;
                arrayDeque.add(task);
                if (queue.c == null) {
                    D3 nextTask = (D3) arrayDeque.poll();
                    queue.c = nextTask;
                    if (nextTask != null) {
                        nextTask.executeOnExecutor(queue.a);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                K4 collector = (K4) this.target;
                // Flag t, guarded by lock s, lets only one l() run at a time; a run that finds it
                // set returns at once.
                synchronized (collector.s) {
                    if (!collector.t) {
                        collector.t = true;
                    } else {
                        return;
                    }
                }
                try {
                    collector.l();
                } catch (Exception e) {
                    ((K4) this.target).l.m(2023, -1L, e);
                }
                K4 collector2 = (K4) this.target;
                synchronized (collector2.s) {
                    collector2.t = false;
                    return;
                }
            case 21:
                L4 shieldLoader = (L4) this.target;
                // b is tested once without the lock and again while holding L4.c, so only one
                // thread initialises it; open() is then called on that same object.
                if (shieldLoader.b == null) {
                    synchronized (L4.c) {
                        if (shieldLoader.b == null) {
                            boolean enabled = false;
                            try {
                                // An IllegalStateException leaves enabled false, and a failure in
                                // T6.a also turns it back to false before b is set.
                                enabled = ((Boolean) a6.i.k()).booleanValue();
                            } catch (IllegalStateException ignored) {
                                // treated as disabled
                            }
                            if (enabled) {
                                try {
                                    L4.d = T6.a(((L4) this.target).a.a, "ADSHIELD");
                                } catch (Throwable ignored) {
                                    enabled = false;
                                }
                            }
                            ((L4) this.target).b = enabled;
                            L4.c.open();
                        }
                    }
                    return;
                }
                return;
            case 22:
                N4 initTask = (N4) this.target;
                long startTime = System.currentTimeMillis();
                try {
                    f5 config = initTask.k;
                    String clientKey = config.t();
                    Context context = initTask.h;
                    Context applicationContext = context.getApplicationContext();
                    // The application context is used when available, otherwise the task's own
                    // context h.
                    if (applicationContext != null) {
                        context = applicationContext;
                    }
                    boolean configFlag = config.u();
                    boolean taskFlag = initTask.l;
                    K4 collector3;
                    synchronized (K4.class) {
                        // K4.i is called while holding the K4 class lock, so concurrent
                        // initialisations enter it one at a time.
                        collector3 = K4.i(clientKey, context, Executors.newCachedThreadPool(), configFlag, taskFlag);
                    }
                    collector3.k();
                    return;
                } catch (NullPointerException e) {
                    // A NullPointerException during setup is reported with code 2027 and the
                    // milliseconds spent so far.
                    initTask.i.m(2027, System.currentTimeMillis() - startTime, e);
                    return;
                }
            case 23:
                ((m5) this.target).c();
                return;
            case 24:
                z5 invoker = (z5) this.target;
                invoker.getClass();
                try {
                    if (false) {
                        throw (T4) null;
                    }
                    h5 holder = invoker.a;
                    ClassLoader classLoader = holder.c;
                    byte[] key = holder.e;
                    String encodedClass = invoker.b;
                    holder.d.getClass();
                    // The class name and the method name are both decoded by U4.b with key
                    // holder.e and charset U4.a; the class is loaded through holder.c and the
                    // method looked up with parameter types e.
                    byte[] decoded = U4.b(encodedClass, key);
                    Charset charset = U4.a;
                    Class<?> loadedClass = classLoader.loadClass(new String(decoded, charset));
                    if (loadedClass != null) {
                        byte[] key2 = holder.e;
                        String encodedMethod = invoker.c;
                        invoker.a.d.getClass();
                        // The Method is stored in d only when the class loaded; lookup failures
                        // are swallowed and leave d unchanged.
                        invoker.d = loadedClass.getMethod(new String(U4.b(encodedMethod, key2), charset), invoker.e);
                    }
                } catch (T4 | ClassNotFoundException | NoSuchMethodException | NullPointerException ignored) {
                    // lookup failed; the method stays unset
                } catch (Throwable th3) {
                    // Latch f is counted down on every path, including before rethrowing an
                    // unexpected throwable, so threads waiting on it are released either way.
                    invoker.f.countDown();
                    throw th3;
                }
                invoker.f.countDown();
                return;
            case 25:
                M8 future = (M8) this.target;
                // The remaining count is decremented atomically. At exactly 0 the listener r goes
                // to its executor i, a rejection is passed to j.e, and n and q are cleared; a
                // negative count throws.
                int remaining = K8.p.decrementAndGet(future);
                if (remaining < 0) {
                    valid = false;
                } else {
                    valid = true;
                }
                if (valid) {
                    if (remaining == 0) {
                        future.n = null;
                        L8 listener = future.r;
                        if (listener != null) {
                            try {
                                listener.i.execute(listener);
                            } catch (RejectedExecutionException e) {
                                listener.j.e(e);
                            }
                        }
                        future.q = null;
                        return;
                    }
                    return;
                }
                throw new IllegalStateException("Less than 0 remaining futures");
            case 26:
                PressableView pressableView = (PressableView) this.target;
                // The pending state is cleared before the drawable state is refreshed.
                pressableView.pendingState = null;
                pressableView.drawableStateChanged();
                return;
            case 27:
                // The overflow menu opens only when the toolbar has a menu view with a presenter;
                // otherwise nothing happens.
                ActionMenuView actionMenuView = ((Toolbar) this.target).g_3;
                if (actionMenuView != null) {
                    OverflowPresenter overflowPresenter = actionMenuView.y;
                    if (overflowPresenter != null) {
                        overflowPresenter.showOverflow();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                ((ClientConnection) this.target).reconnect();
                return;
            // Any kind above 28 disconnects the remote client, with a message built from its class
            // name.
            default:
                RemoteClient remoteClient = ((ClientConnection) ((S4) this.target).h).client;
                remoteClient.disconnect(remoteClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
