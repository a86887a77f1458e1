/*
 * Plays an ad in a VideoView placed inside a FrameLayout it creates, and reports playback to the
 * trackers in its set. The constructor obtains the process-wide W0.n_2 instance and creates it
 * when absent. While the ad plays, a task re-posted every 250 ms on the main handler sends start
 * and time updates. release() ends that loop by clearing the handler, stops and detaches the
 * video, and clears the ad session, the ad loader's views and queues, and the tracker set.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.TimeUpdateData;
import com.google.ads.interactivemedia.v3.internal.w8;
import com.lordavio.tv.MainActivity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.player.AdPlayerBridge;

public final class VideoAdController {
    public final MainActivity activity;
    public final X1.a_2 adEvents;
    public com.google.ads.interactivemedia.v3.impl.h_2 adSession;
    public com.google.ads.interactivemedia.v3.impl.g_2 adLoader;
    public final X1.a_2 adsLoader;
    public final W0.n_2 manager;
    public final X1.l_2 callbacks;
    public final X1.a_2 renderer;
    public final FrameLayout container;
    public final Handler mainHandler;
    public final LinkedHashSet trackers;
    public final AdPlayerBridge timer;
    public Y0.a_2 currentAd;
    public VideoView videoView;
    public boolean prepared;
    public boolean playing;
    public boolean released;
    public boolean paused;

    public VideoAdController(MainActivity mainActivity, String str, X1.a_2 loaderAction, X1.a_2 eventsAction, X1.l_2 adCallbacks, X1.a_2 adRenderer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "vast");
        this.activity = mainActivity;
        this.adsLoader = loaderAction;
        this.adEvents = eventsAction;
        this.callbacks = adCallbacks;
        this.renderer = adRenderer;
        // Lazily create the shared SDK instance.
        if (W0.n_2.e == null) {
            W0.n_2 instance = new W0.n_2();
            instance.a = 0;
            W0.n_2.e = instance;
        }
        W0.n_2 sharedInstance = W0.n_2.e;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedInstance, "getInstance(...)");
        this.manager = sharedInstance;
        this.container = new FrameLayout(mainActivity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.trackers = new LinkedHashSet();
        this.timer = new AdPlayerBridge(4, this);
    }

    public final void release() {
        // A second call returns at once, so teardown runs a single time.
        if (this.released) {
            return;
        }
        this.released = true;
        // Passing null removes every pending callback and message on this handler, including a
        // queued progress update.
        this.mainHandler.removeCallbacksAndMessages(null);
        VideoAdController owner = (VideoAdController) this.timer.controller;
        // With playing false, updateProgress() returns without re-posting itself.
        owner.playing = false;
        VideoView playingView = owner.videoView;
        if (playingView != null) {
            playingView.stopPlayback();
        }
        VideoView attachedView = owner.videoView;
        if (attachedView != null) {
            owner.container.removeView(attachedView);
        }
        owner.videoView = null;
        com.google.ads.interactivemedia.v3.impl.h_2 session = this.adSession;
        if (session != null) {
            session.i();
        }
        this.adSession = null;
        com.google.ads.interactivemedia.v3.impl.g_2 loader = this.adLoader;
        if (loader != null) {
            loader.h.a.removeAllViews();
            H.o_2 bridge = loader.c.b;
            TaskRunnable releaseTask = new TaskRunnable(14, bridge);
            ((Handler) bridge.d).post(releaseTask);
            w8 future = loader.b;
            // get() is called only after isDone(), so it does not block; an interrupted or failed
            // future leaves the registry sets as they are.
            if (future.isDone()) {
                try {
                    com.google.ads.interactivemedia.v3.impl.a0_2 registry = ((com.google.ads.interactivemedia.v3.impl.j_2) future.get()).b;
                    registry.e.clear();
                    registry.f.clear();
                } catch (InterruptedException | ExecutionException unused) {
                }
            }
            loader.f.clear();
            ((List) loader.e.h).clear();
            com.google.ads.interactivemedia.v3.internal.k4 k4 = loader.d.c;
            k4.a.clear();
            k4.d = 0;
        }
        this.adLoader = null;
        this.trackers.clear();
        this.container.removeAllViews();
    }

    /** Starts the progress loop once the ad plays: the first report comes 250 ms in. */
    public final void scheduleTask() {
        this.mainHandler.postDelayed(new H.t_2(7, this), 250L);
    }

    /**
     * Returns without re-posting while released or not playing, which ends the loop; a null
     * currentAd skips reporting but still re-posts.
     */
    public final void updateProgress() {
        if (this.released || !this.playing) {
            return;
        }
        Y0.a_2 ad = this.currentAd;
        if (ad != null) {
            for (Y0.b_2 tracker : (List<Y0.b_2>) L1.j_2.e0(this.trackers)) {
                VideoView videoView = ((VideoAdController) this.timer.controller).videoView;
                Y0.c_2 progress = Y0.c_2.c;
                // VideoView.getDuration() can be -1 before playback is ready, so Y0.c_2.c is used
                // until a positive duration exists.
                if (videoView != null && videoView.getDuration() > 0) {
                    progress = new Y0.c_2(videoView.getCurrentPosition(), videoView.getDuration());
                }
                // Every tracker must be a Z_2, or this cast throws.
                com.google.ads.interactivemedia.v3.impl.Z_2 callback = (com.google.ads.interactivemedia.v3.impl.Z_2) tracker;
                if (progress.b > 0) {
                    HashSet started = callback.a;
                    // Each callback sends start at most once per ad, recording the ad in its
                    // callback.a set, and only once progress.a is above zero; timeupdate follows
                    // on every tick where progress.b is positive.
                    if (!started.contains(ad) && progress.a > 0) {
                        callback.a(JavaScriptMessage$MsgType.start, ad, null);
                        started.add(ad);
                    }
                    callback.a(JavaScriptMessage$MsgType.timeupdate, ad, TimeUpdateData.create(progress));
                }
            }
        }
        H.t_2 nextUpdate = new H.t_2(7, this);
        this.mainHandler.postDelayed(nextUpdate, 250L);
    }
}
