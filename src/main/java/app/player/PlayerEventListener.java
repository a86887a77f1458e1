/*
 * Receives player and UI callbacks for an InvalidatableView and forwards them to that view. Most
 * callbacks either hide the controls, when the controller is ready, enabled and present, or mark
 * the controller not visible. B keeps currentPeriodUid in step with the player's t value and
 * refreshes captions only when that tracked uid changes or is cleared. Other callbacks hand cues
 * to the subtitle view, hide the shutter and artwork, and on API 34 post a surface-sync task to
 * the view's handler.
 */
package app.player;

import E.T_2;
import E.V_2;
import E.X_2;
import E.e0_2;
import E.i0_2;
import app.sync.SurfaceSyncWaiter;
import app.tasks.PlayerViewTask;
import app.ui.DispatchTask;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

public final class PlayerEventListener implements 
        E.Q_2,
        View.OnClickListener,
        ControllerListener,
        VisibilityListener {

    public final InvalidatableView view;
    /**
     * A single V_2 is reused as the out-parameter for every t.f lookup in B instead of allocating
     * one per event.
     */
    public final V_2 period;
    /**
     * The uid taken from t.f(...).b, or null when B has cleared it.
     */
    public Object currentPeriodUid;

    public PlayerEventListener(InvalidatableView invalidatableView) {
        view = invalidatableView;
        period = new V_2();
    }

    @Override
    public final void A(int reason, E.S_2 oldPosition, E.S_2 newPosition) {
        InvalidatableView v = view;
        // All three conditions must hold before controls.hide() is called. Otherwise this callback
        // does nothing.
        if ((v.isControllerReady() && v.controllerEnabled) && v.controls != null) {
            v.controls.hide();
        }
    }

    @Override
    public final void B(e0_2 events) {
        final InvalidatableView v = view;
        T_2 player = v.player;
        player.getClass();
        E.g_2 commands = (E.g_2) player;
        X_2 t;
        if (commands.f(17)) {
            t = ((L.H_2) player).B();
        } else {
            t = X_2.a;
        }
        // When t.p() is true the stored uid is dropped. Otherwise it is either recomputed from the
        // player's m0 state, or kept as it is when still found in t.
        if (t.p()) {
            currentPeriodUid = null;
        } else {
            L.H_2 playState;
            // The uid is recomputed only when f(30) holds and C().a is non-empty. The index
            // defaults to 0 when m0.a.p() is true.
            if (commands.f(30) && !(playState = (L.H_2) player).C().a.isEmpty()) {
                playState.h0();
                int extracted = 0;
                if (!playState.m0.a.p()) {
                    extracted = playState.m0.a.b(playState.m0.b.a);
                }
                currentPeriodUid = t.f(extracted, period, true).b;
            } else {
                // Returns early, skipping the caption refresh, only when the stored uid is still
                // in t (index not -1) and y() equals that entry's c. A missing uid, or one that no
                // longer matches, is cleared.
                Object obj = currentPeriodUid;
                if (obj != null) {
                    int index = t.b(obj);
                    if (index != -1) {
                        if (((L.H_2) player).y() == t.f(index, period, false).c) {
                            return;
                        }
                    }
                    currentPeriodUid = null;
                }
            }
        }
        v.refreshCaptions(false);
    }

    @Override
    public final void C(int i, int i2) {
        final InvalidatableView v = view;
        View view = v.surfaceView;
        
        // Runs only on API 34, only for a SurfaceView, and only when useSurfaceSync is set. The
        // wait is posted to the view's handler instead of running inside this callback.
        if (Build.VERSION.SDK_INT == 34 && (view instanceof SurfaceView) && v.useSurfaceSync) {
            SurfaceSyncWaiter surfaceSyncWaiter = v.surfaceSync;
            surfaceSyncWaiter.getClass();
            Handler handler = v.handler;
            SurfaceView surfaceView = (SurfaceView) view;
            PlayerViewTask task = new PlayerViewTask(13, v);
            handler.post(new DispatchTask(surfaceSyncWaiter, surfaceView, task, 7));
        }
    }

    @Override
    public final void a(i0_2 update) {
        // Updates equal to i0_2.d are ignored, as are calls with no player or with H() equal to 1.
        if (!update.equals(i0_2.d)) {
            InvalidatableView view = this.view;
            if (view.player != null && ((L.H_2) view.player).H() != 1) {
                view.onPlaybackChanged();
            }
        }
    }

    @Override
    public final void l(G.c_2 cues) {
        // Cues are dropped when the view has no subtitle view.
        SubtitleView subtitleView = this.view.subtitleView;
        if (subtitleView != null) {
            subtitleView.setCues(cues.a);
        }
    }

    @Override
    public final void onClick(View view) {
        this.view.onControllerClicked();
    }

    @Override
    public final void p() {
        // Does nothing without a shutter view. Otherwise the shutter becomes INVISIBLE (4). The
        // artwork is also made invisible when it is showing; when it is not, hideArtwork is
        // called.
        InvalidatableView view = this.view;
        View view2 = view.shutterView;
        if (view2 != null) {
            view2.setVisibility(4);
            if (view.isShowingArtwork()) {
                ImageView imageView = view.artworkView;
                if (imageView != null) {
                    imageView.setVisibility(4);
                    return;
                }
                return;
            }
            view.hideArtwork();
        }
    }

    @Override
    public final void u(int playbackSuppressionReason, boolean playWhenReady) {
        InvalidatableView view = this.view;
        // Any existing error is cleared before the controller is handled, the same as in y.
        view.clearError();
        if (view.isControllerReady() && view.controllerEnabled) {
            if (view.controls != null) {
                view.controls.hide();
            }
        } else {
            view.setControllerVisible(false);
        }
    }

    @Override
    public final void y(int state) {
        InvalidatableView view = this.view;
        view.clearError();
        // Unlike u, y also refreshes the controls before hiding them or marking the controller not
        // visible.
        view.updateControls();
        if (view.isControllerReady() && view.controllerEnabled) {
            if (view.controls != null) {
                view.controls.hide();
            }
        } else {
            view.setControllerVisible(false);
        }
    }
}
