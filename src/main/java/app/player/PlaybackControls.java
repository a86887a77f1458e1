/*
 * Drives the show and hide animations of a player's on-screen controls and the timers that hide
 * them. The constructor looks up the control views on the host, builds five 250 ms AnimatorSets
 * that move the overlay and centre bar vertically by distances taken from bar-height dimensions,
 * and builds two standalone 0-to-1 and 1-to-0 ValueAnimators. controllerState records the current
 * phase. toggleVisibility starts the set that matches the phase, and resetHideTimeout reposts the
 * hide runnables on the host view. State changes go through setControllerState, which keeps the
 * host's visibility and its listeners in step.
 */
package app.player;

import app.ui.ClickActionListener;
import app.ui.LayoutChangeListener;
import com.lordavio.tv.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackControls {
    public final TextureController host;
    /**
     * Phase read throughout the class: 1 and 2 choose which set toggleVisibility starts, 2 also
     * hides the host, 3 freezes the hide timers, and 4 makes toggleVisibility return early.
     */
    public int controllerState;
    public boolean fullscreenMode;
    /**
     * While false, toggleVisibility skips the animations and the timeout posts resetRunnable
     * instead of a hide runnable.
     */
    public boolean timeoutEnabled;
    public boolean pendingReshow;
    public final PlaybackRunnable hideRunnable;
    public final PlaybackRunnable fadeInRunnable;
    public final PlaybackRunnable autoHideRunnable;
    public final PlaybackRunnable delayedHideRunnable;
    public final PlaybackRunnable resetRunnable;
    public final LayoutChangeListener animationListener;
    /**
     * Views shown through setViewVisible, so isVisibleView can answer from this list without
     * reading view visibility.
     */
    public final ArrayList visibleViews;
    public final View backgroundView;
    public final ViewGroup topBar;
    public final ViewGroup centerBar;
    public final ViewGroup extraBar;
    public final ViewGroup subtitleContainer;
    public final View overlayView;
    public final ViewGroup timeBar;
    public final ViewGroup rewindBar;
    public final ViewGroup sideBar;
    public final View lockButton;
    public final AnimatorSet showAnimatorSet;
    public final AnimatorSet slideInAnimatorSet;
    public final AnimatorSet fadeInAnimatorSet;
    public final AnimatorSet hideAnimatorSet;
    public final AnimatorSet slideOutAnimatorSet;
    public final ValueAnimator fadeInValueAnimator;
    public final ValueAnimator fadeOutValueAnimator;

    public PlaybackControls(TextureController controller) {
        host = controller;
        hideRunnable = new PlaybackRunnable(this, 0);
        fadeInRunnable = new PlaybackRunnable(this, 3);
        autoHideRunnable = new PlaybackRunnable(this, 4);
        delayedHideRunnable = new PlaybackRunnable(this, 5);
        resetRunnable = new PlaybackRunnable(this, 6);
        animationListener = new LayoutChangeListener(2, this);

        controllerState = 0;
        timeoutEnabled = true;
        visibleViews = new ArrayList();
        backgroundView = controller.findViewById(R.id.controls_background);
        topBar = (ViewGroup) controller.findViewById(R.id.controls_top_bar);
        extraBar = (ViewGroup) controller.findViewById(R.id.controls_extra_bar);
        centerBar = (ViewGroup) controller.findViewById(R.id.controls_center_bar);
        subtitleContainer = (ViewGroup) controller.findViewById(R.id.controls_subtitle_container);
        overlayView = controller.findViewById(R.id.controls_overlay);
        timeBar = (ViewGroup) controller.findViewById(R.id.controls_time_bar);
        rewindBar = (ViewGroup) controller.findViewById(R.id.controls_rewind_bar);
        sideBar = (ViewGroup) controller.findViewById(R.id.controls_side_bar);
        
        // Both the lock and unlock buttons must be present before either one gets a click
        // listener, and both share listener kind 9.
        lockButton = controller.findViewById(R.id.controls_lock);
        View lockButton2 = controller.findViewById(R.id.controls_unlock);
        if (lockButton != null && lockButton2 != null) {
            this.lockButton.setOnClickListener(new ClickActionListener(9, this));
            lockButton2.setOnClickListener(new ClickActionListener(9, this));
        }
        
        // This animator is placed in both showAnimatorSet and fadeInAnimatorSet, so the two sets
        // share one animator instance and its listeners.
        ValueAnimator animatorFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        animatorFadeOut.setInterpolator(new LinearInterpolator());
        animatorFadeOut.addUpdateListener(new ControlsUpdateListener(3, this));
        animatorFadeOut.addListener(new DetailHost(0, this));
        
        // Likewise shared by hideAnimatorSet and slideOutAnimatorSet.
        ValueAnimator animatorFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        animatorFadeIn.setInterpolator(new LinearInterpolator());
        animatorFadeIn.addUpdateListener(new ControlsUpdateListener(0, this));
        animatorFadeIn.addListener(new DetailHost(1, this));
        
        Resources r = controller.getResources();
        // f1 is the bar height less the progress-bar height, and f2 is the full bar height. For
        // example, a 96 px bar with an 8 px progress bar gives f1 = 88 and f2 = 96, so sliding by
        // f1 leaves the 8 px progress strip on screen.
        float f1 = r.getDimension(R.dimen.controls_bottom_bar_height) - r.getDimension(R.dimen.controls_progress_bar_height);
        float f2 = r.getDimension(R.dimen.controls_bottom_bar_height);
        
        AnimatorSet animSetShow = new AnimatorSet();
        showAnimatorSet = animSetShow;
        animSetShow.setDuration(250L);
        animSetShow.addListener(new PlaybackAnimatorListener(this, controller, 0));
        // Moves the overlay and centre bar from 0 to f1 while the shared 1-to-0 animator runs.
        animSetShow.play(animatorFadeOut).with(createTranslationYAnimator(overlayView, 0.0f, f1)).with(createTranslationYAnimator(centerBar, 0.0f, f1));
        
        AnimatorSet animSetSlideIn = new AnimatorSet();
        slideInAnimatorSet = animSetSlideIn;
        animSetSlideIn.setDuration(250L);
        animSetSlideIn.addListener(new PlaybackAnimatorListener(this, controller, 1));
        // Continues from f1 to f2, so it assumes the views already sit at f1, where
        // showAnimatorSet leaves them.
        animSetSlideIn.play(createTranslationYAnimator(overlayView, f1, f2)).with(createTranslationYAnimator(centerBar, f1, f2));
        
        AnimatorSet animSetFadeIn = new AnimatorSet();
        fadeInAnimatorSet = animSetFadeIn;
        animSetFadeIn.setDuration(250L);
        animSetFadeIn.addListener(new PlaybackAnimatorListener(this, controller, 2));
        // Covers the full 0-to-f2 distance in one step, unlike show followed by slide-in.
        animSetFadeIn.play(animatorFadeOut).with(createTranslationYAnimator(overlayView, 0.0f, f2)).with(createTranslationYAnimator(centerBar, 0.0f, f2));
        
        AnimatorSet animSetHide = new AnimatorSet();
        hideAnimatorSet = animSetHide;
        animSetHide.setDuration(250L);
        animSetHide.addListener(new DetailHost(2, this));
        // Reverses showAnimatorSet from f1 back to 0. toggleVisibility starts it in state 1.
        animSetHide.play(animatorFadeIn).with(createTranslationYAnimator(overlayView, f1, 0.0f)).with(createTranslationYAnimator(centerBar, f1, 0.0f));
        
        AnimatorSet animSetSlideOut = new AnimatorSet();
        slideOutAnimatorSet = animSetSlideOut;
        animSetSlideOut.setDuration(250L);
        animSetSlideOut.addListener(new DetailHost(3, this));
        // Reverses the full f2 move back to 0. toggleVisibility starts it in state 2.
        animSetSlideOut.play(animatorFadeIn).with(createTranslationYAnimator(overlayView, f2, 0.0f)).with(createTranslationYAnimator(centerBar, f2, 0.0f));
        
        ValueAnimator animIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInValueAnimator = animIn;
        animIn.setDuration(250L);
        animIn.addUpdateListener(new ControlsUpdateListener(1, this));
        animIn.addListener(new DetailHost(4, this));
        
        ValueAnimator animOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutValueAnimator = animOut;
        animOut.setDuration(250L);
        animOut.addUpdateListener(new ControlsUpdateListener(2, this));
        animOut.addListener(new DetailHost(5, this));
    }

    /**
     * ObjectAnimator resolves "translationY" to the view's setTranslationY at run time, and a null
     * view leaves the animator without a target.
     */
    public static ObjectAnimator createTranslationYAnimator(View view, float start, float end) {
        return ObjectAnimator.ofFloat(view, "translationY", start, end);
    }

    /**
     * Returns the width plus the horizontal margins when the layout params carry margins. For
     * example, width 100 with margins 8 and 12 returns 120. A null view counts as 0.
     */
    public static int getWidthWithMargins(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return margins.leftMargin + width + margins.rightMargin;
        }
        return width;
    }

    /**
     * At progress 0 the side bar is pushed right by its full width and the subtitle and time bars
     * are opaque. At 1 the side bar sits at 0 and both are transparent. For example, width 200 at
     * progress 0.25 gives translationX 150 and alpha 0.75, with the translation truncated to an
     * int.
     */
    public final void setFadeProgress(float progress) {
        if (sideBar != null) {
            sideBar.setTranslationX((int) ((1.0f - progress) * sideBar.getWidth()));
        }
        if (subtitleContainer != null) {
            subtitleContainer.setAlpha(1.0f - progress);
        }
        if (timeBar != null) {
            timeBar.setAlpha(1.0f - progress);
        }
    }

    public final boolean isVisibleView(View view) {
        return view != null && visibleViews.contains(view);
    }

    /**
     * The view must be non-null. Only the centre bar and the play/pause, fast-forward, rewind,
     * settings, next and previous buttons match.
     */
    public static boolean isControlButton(View view) {
        int id = view.getId();
        return id == R.id.controls_center_bar || id == R.id.controls_button_play_pause ||
               id == R.id.controls_button_fast_forward || id == R.id.controls_button_rewind ||
               id == R.id.controls_button_settings || id == R.id.controls_button_next ||
               id == R.id.controls_button_previous;
    }

    /**
     * A negative delay posts nothing, so callers cannot use it to run a runnable at once.
     */
    public final void scheduleDelayed(Runnable r, long delayMs) {
        if (delayMs >= 0L) {
            host.postDelayed(r, delayMs);
        }
    }

    /**
     * Clears the pending reset, fade-in, delayed-hide and auto-hide runnables, so that each
     * reschedule replaces the earlier timers instead of stacking new ones on them.
     */
    public final void cancelHideCallbacks() {
        View h = host;
        h.removeCallbacks(resetRunnable);
        h.removeCallbacks(fadeInRunnable);
        h.removeCallbacks(delayedHideRunnable);
        h.removeCallbacks(autoHideRunnable);
    }

    /**
     * State 3 leaves any posted timers alone, and a show timeout of 0 or less leaves nothing
     * posted. For example, with a 5000 ms timeout, timers enabled and state 0, delayedHideRunnable
     * runs after 5000 ms. In state 1 autoHideRunnable runs after a fixed 2000 ms instead.
     */
    public final void resetHideTimeout() {
        if (controllerState == 3) return;
        cancelHideCallbacks();
        int showTimeout = host.getShowTimeoutMs();
        if (showTimeout <= 0) return;
        
        if (!timeoutEnabled) {
            scheduleDelayed(resetRunnable, showTimeout);
            return;
        }
        
        if (controllerState == 1) {
            scheduleDelayed(autoHideRunnable, 2000L);
        } else {
            scheduleDelayed(delayedHideRunnable, showTimeout);
        }
    }

    /**
     * Hiding uses GONE. Control buttons shown in fullscreen become INVISIBLE, which keeps their
     * layout space without drawing them. Showing a view twice adds it to the list twice, and one
     * hide removes only one of those entries.
     */
    public final void setViewVisible(View view, boolean visible) {
        if (view == null) return;
        ArrayList list = visibleViews;
        if (!visible) {
            view.setVisibility(View.GONE);
            list.remove(view);
        } else {
            if (fullscreenMode && isControlButton(view)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            list.add(view);
        }
    }

    /**
     * Entering state 2 sets the host GONE, and leaving 2 restores VISIBLE. Listeners are told only
     * when the state actually changes, and each one is cast to PlayerEventListener, so any other
     * listener type throws ClassCastException.
     */
    public final void setControllerState(int newState) {
        int oldState = controllerState;
        controllerState = newState;
        TextureController h = host;
        if (newState == 2) {
            h.setVisibility(View.GONE);
        } else if (oldState == 2) {
            h.setVisibility(View.VISIBLE);
        }
        
        if (oldState != newState) {
            for (ControllerListener listener : h.listeners) {
                h.getVisibility();
                ((PlayerEventListener) listener).view.onVisibilityChanged();
            }
        }
    }

    /**
     * With timers disabled, any tap forces state 0 and restarts the timeout. Otherwise state 3
     * only records pendingReshow, state 4 returns before the timeout is reset, and every other
     * state resets it.
     */
    public final void toggleVisibility() {
        if (!timeoutEnabled) {
            setControllerState(0);
            resetHideTimeout();
            return;
        }
        
        switch (controllerState) {
            case 1:
                hideAnimatorSet.start();
                break;
            case 2:
                slideOutAnimatorSet.start();
                break;
            case 3:
                pendingReshow = true;
                break;
            case 4:
                return;
            default:
                break;
        }
        resetHideTimeout();
    }
}
