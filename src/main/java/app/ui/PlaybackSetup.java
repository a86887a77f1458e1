/*
 * Takes a ready media handle and starts it on the activity's player. It swaps the handle into
 * adapterState and closes the previous one, builds the ExoPlayer on first use with custom buffer
 * values, applies the stored playback speed, attaches the ad overlay and a new event listener, and
 * binds the player view. Without keepSurface, a fresh one-item media source is set and the player
 * seeks; with keepSurface, no new source is set, and the player only seeks and reports its state.
 * Playing starts only when libraryReady and isPaused are true, autoplayDisabled is false and the
 * updater is not busy.
 */
package app.ui;

import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.lordavio.tv.MainActivity;

import app.series.ResultHandle;
import app.series.SeriesDetail;

import java.util.Collections;
import java.util.List;

public final class PlaybackSetup implements X1.l_2 {
    public final MainActivity activity;
    public final String episodeId;
    public final boolean keepSurface;
    public final long seekPosition;
    public final kotlin.jvm.internal.Ref.BooleanRef flagHolder;
    public final int episodeIndex;
    public final kotlin.jvm.internal.Ref.BooleanRef stateHolder;
    public final ResultHandle remoteItem;
    public final boolean isLive;
    public final long startTime;
    public final SeriesDetail source;

    public PlaybackSetup(MainActivity activity, String episodeId, boolean keepSurface, long seekPosition, kotlin.jvm.internal.Ref.BooleanRef flagHolder, int episodeIndex, kotlin.jvm.internal.Ref.BooleanRef stateHolder, ResultHandle remoteItem, boolean isLive, long startTime, SeriesDetail source) {
        this.activity = activity;
        this.episodeId = episodeId;
        this.keepSurface = keepSurface;
        this.seekPosition = seekPosition;
        this.flagHolder = flagHolder;
        this.episodeIndex = episodeIndex;
        this.stateHolder = stateHolder;
        this.remoteItem = remoteItem;
        this.isLive = isLive;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public final Object b(Object obj) {
        MainActivity mainActivity = this.activity;
        String episodeId = this.episodeId;
        boolean keepSurface = this.keepSurface;
        long seekPosition = this.seekPosition;
        kotlin.jvm.internal.Ref.BooleanRef flagHolder = this.flagHolder;
        ResultHandle remote = (ResultHandle) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remote, "remote");
        ResultHandle previous = mainActivity.adapterState;
        mainActivity.adapterState = remote;
        // The previous handle is closed only when a different, non-null handle replaces it;
        // passing the same handle again leaves it open.
        if (previous != remote && previous != null) {
            previous.close();
        }
        mainActivity.cachedKey = LocalizedStrings.resolve(remote.source.labelRes);
        ExoPlayer exoPlayer = mainActivity.player;
        // The player is built only when none exists; later calls reuse mainActivity.player with
        // its first settings.
        if (exoPlayer == null) {
            // The values named here are passed to the load control below in the order 15000,
            // 30000, 1000, 2000.
            L.k_2.a("bufferForPlaybackMs", 1000, 0, "0");
            L.k_2.a("bufferForPlaybackAfterRebufferMs", 2000, 0, "0");
            L.k_2.a("minBufferMs", 15000, 1000, "bufferForPlaybackMs");
            L.k_2.a("minBufferMs", 15000, 2000, "bufferForPlaybackAfterRebufferMs");
            L.k_2.a("maxBufferMs", 30000, 15000, "minBufferMs");
            V.e_2 allocator = new V.e_2();
            L.k_2 loadControl = new L.k_2(allocator, 15000, 30000, 1000, 2000, 12582912);
            L.l_2 renderersFactory = new L.l_2(mainActivity);
            renderersFactory.c = true;
            L.r_2 builder = new L.r_2(mainActivity, renderersFactory);
            H.a_2.i(!builder.w);
            builder.f = new L.o_2(0, loadControl);
            L.H_2 built = builder.a();
            exoPlayer = built;
            mainActivity.player = exoPlayer;
            built.V(new E.e_2(3), true);
            built.h0();
            if (!built.j0) {
                built.B.g(true);
            }
        }
        PlaybackSessions.startSession(exoPlayer, episodeId, keepSurface);
        BookLibrary libraryDao = mainActivity.library;
        // Each of these lateinit reads throws as soon as it finds the property unset, instead of
        // going on with null.
        if (libraryDao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
            throw null;
        }
        float speed = libraryDao.getPlaybackSpeed();
        E.g_2 basePlayer = (E.g_2) exoPlayer;
        L.H_2 exo = (L.H_2) basePlayer;
        E.N_2 parameters = exo.G();
        exo.Z(new E.N_2(speed, parameters.b));
        J0.D_2 playerView = mainActivity.adSlot;
        // The ad overlay is attached only when the player view exists, and adPlacements,
        // rootLayout and hud must then all be set or the call throws.
        if (playerView != null) {
            AdOverlayController adOverlayController = mainActivity.adPlacements;
            if (adOverlayController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adPlacements");
                throw null;
            }
            FrameLayout frameLayout = mainActivity.rootLayout;
            if (frameLayout == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            }
            PlaybackControls playbackControls = mainActivity.hud;
            if (playbackControls == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hud");
                throw null;
            }
            adOverlayController.attach(frameLayout, playerView, playbackControls, exoPlayer);
        }
        // Each call makes a new listener holding the episode, flags, handle and timing, stores it
        // in player2 and registers it on the player.
        PlayerEventListener playerEventListener = new PlayerEventListener(mainActivity, exoPlayer, this.episodeIndex, episodeId, flagHolder, this.stateHolder, this.remoteItem, this.isLive, this.startTime, this.source);
        mainActivity.player2 = playerEventListener;
        exo.m.a(playerEventListener);
        J0.D_2 playerView2 = mainActivity.adSlot;
        // setPlayer is skipped when the view already shows this player.
        if (playerView2 != null && playerView2.getPlayer() != exoPlayer) {
            playerView2.setPlayer(exoPlayer);
        }
        // The factory's data sources come from MediaSourceProvider, which builds a
        // CachedVideoDataSource over the new handle each time it is asked.
        S.V_2 mediaSourceFactory = new S.V_2(new MediaSourceProvider(remote, 0));
        E.w_2 clipping = new E.w_2();
        new E.f0_2();
        List emptyList = Collections.EMPTY_LIST;
        y1.U_2 emptySubtitles = y1.U_2.k;
        E.z_2 liveConfig = new E.z_2();
        E.C_2 requestMetadata = E.C_2.a;
        Uri uri = Uri.parse("hongguotv://episode/".concat(episodeId));
        E.B_2 localConfig = uri != null ? new E.B_2(uri, "video/mp4", null, emptyList, emptySubtitles, -9223372036854775807L) : null;
        E.E_2 mediaItem = new E.E_2(episodeId, new E.y_2(clipping), localConfig, new E.A_2(liveConfig), E.H_2.B, requestMetadata);
        S.W_2 mediaSource = mediaSourceFactory.d(mediaItem);
        // The new source is set as a one-item list, then the player seeks and Q() is called.
        if (!keepSurface) {
            exo.h0();
            List sources = Collections.singletonList(mediaSource);
            exo.h0();
            exo.W(sources);
            // Negative positions clamp to 0: -500 seeks to 0, and 12000 seeks to 12000.
            basePlayer.m(5, seekPosition < 0L ? 0L : seekPosition);
            exo.Q();
        } else {
            // The current surface is kept when the player is already ready with a video track.
            mainActivity.fullscreen = exo.H() == 3 && exo.C().a(2);
            basePlayer.m(5, seekPosition < 0L ? 0L : seekPosition);
            // On this path the listener is handed the current exo.H() value directly.
            playerEventListener.y(exo.H());
        }
        boolean playWhenReady;
        // For example, libraryReady true, isPaused true, autoplayDisabled false and an updater
        // that is not busy give true; any other combination gives false.
        if (mainActivity.libraryReady && mainActivity.isPaused && !mainActivity.autoplayDisabled) {
            ConnectionHolder connectionHolder = mainActivity.updater;
            if (connectionHolder == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                throw null;
            }
            playWhenReady = !connectionHolder.isBusy();
        } else {
            playWhenReady = false;
        }
        exo.Y(playWhenReady);
        // flagHolder.element is cleared and the cover hidden only when the surface was actually kept.
        if (keepSurface && mainActivity.fullscreen) {
            flagHolder.element = false;
            CoverOverlayView coverOverlay = mainActivity.coverOverlay;
            if (coverOverlay != null) {
                coverOverlay.cancelHide();
            }
            // currentIndex + 1 makes the logged episode number 1-based.
            Log.i("LordavioTV", "推荐移交保留原视频Surface episode=" + (mainActivity.currentIndex + 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
