/*
 * Builds the full-screen player view: a black, focusable stage that holds the view in video with
 * the cover info panel above it, and a PlaybackControls bar along the bottom with five actions.
 * bind resets the view for a new item, and showOverlay shows the controls hint once for each bound
 * item. showInfo and showStatusMessage send text either to the cover panel or to the status line
 * of the controls. dispatchKeyEvent turns remote keys that the controls do not consume into seeks
 * or the list action, and refreshStatus rebuilds the status line whenever bind, setQuality or
 * setSpeed changes one of its parts.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.series.PlaybackSpeed;
import app.series.RecommendationVideo;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.List;

public final class PlayerOverlayView extends FrameLayout {
    // The default mode of showInfo's Kotlin default argument (MultiActionHandler 4 reads it).
    public static final int MODE_DEFAULT = 0;
    /**
     * Receives -1 for D-pad up and 1 for D-pad down from dispatchKeyEvent.
     */
    public final ActionCallback seeker;
    /**
     * Serves as the list action and also runs for every other handled key press that is not up or
     * down.
     */
    public final MenuAction backHandler;
    public final MenuAction menuHandler;
    public final J0.D_2 video;
    public final FrameLayout stage;
    public final CoverOverlayView infoPanel;
    public final PlaybackControls overlay;
    public final TextView listAnchor;
    public final TextView qualityAnchor;
    public final TextView speedAnchor;
    public final TextView preferenceAnchor;
    public final TextView moreAnchor;
    public String subtitle;
    public String qualityLabel;
    /**
     * Passed through PlaybackSpeed.coerceSpeed by setSpeed; starts at 1.0.
     */
    public float speed;
    /**
     * Set by showOverlay and cleared only by bind; while it is set, non-buffering showInfo text
     * goes to the controls' status line instead of the cover panel.
     */
    public boolean overlayShown;
    /**
     * When true, dispatchKeyEvent hands every key straight to the default handling.
     */
    public boolean bypassKeys;
    /**
     * Passed to the cover panel's show calls; showOverlay clears it.
     */
    public boolean showControls;

    public static final int DEFAULT_MODE = 0;


    public PlayerOverlayView(MainActivity context, boolean showControls, ActionCallback seeker, MenuAction backHandler, MenuAction qualityHandler, MenuAction speedHandler, MainActionTask preferenceAction, MainActionTask moreAction, MenuAction menuHandler) {
        super(context);

        J0.D_2 player;
        PlaybackControls overlay;
        FrameLayout layout;
        LinearLayout actions;
        TextView listLabel;
        TextView moreView;
        this.seeker = seeker;
        this.backHandler = backHandler;
        this.menuHandler = menuHandler;
        infoPanel = new CoverOverlayView(context);
        player = new J0.D_2(context);
        player.setUseController(false);
        player.setFocusable(false);
        player.setResizeMode(0);
        player.setKeepContentOnPlayerReset(true);
        player.setShowBuffering(0);
        video = player;
        layout = new FrameLayout(context);
        layout.setId(View.generateViewId());
        // The stage takes focus even in touch mode, so dispatchKeyEvent can move focus back to it
        // when it seeks.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setBackgroundColor(Color.BLACK);
        stage = layout;
        BackgroundTask action = new BackgroundTask(6, this);
        overlay = new PlaybackControls(context, action);
        this.overlay = overlay;
        String string = LocalizedStrings.getFormattedString(R.string.player_episodes);
        actions = overlay.actionsLayout;
        // The action labels are added in order (list, quality, speed, preference, more), and each
        // returned TextView is kept as an anchor; bind later changes the list label's text.
        listLabel = overlay.addAction(actions, string, this.backHandler);
        listAnchor = listLabel;

        String string1 = LocalizedStrings.getFormattedString(R.string.player_quality);
        qualityAnchor = overlay.addAction(actions, string1, qualityHandler);
        String string2 = LocalizedStrings.getFormattedString(R.string.player_speed);
        speedAnchor = overlay.addAction(actions, string2, speedHandler);
        String string3 = LocalizedStrings.getFormattedString(R.string.recommend_preference);
        TextView preferenceView = overlay.addAction(actions, string3, preferenceAction);
        preferenceView.setTag("recommendation-preference");
        preferenceAnchor = preferenceView;
        String string4 = LocalizedStrings.getFormattedString(R.string.player_more);
        moreView = overlay.addAction(actions, string4, moreAction);
        moreView.setTag("playback-settings");
        moreAnchor = moreView;
        subtitle = "";
        qualityLabel = "";
        speed = 1.0f;
        this.showControls = showControls;
        // The stage and the controls are children of this view; inside the stage the panel is
        // added after the video, so it draws on top of it.
        addView(stage, new FrameLayout.LayoutParams(-1, -1));
        stage.addView(video, new FrameLayout.LayoutParams(-1, -1));
        stage.addView(infoPanel, new FrameLayout.LayoutParams(-1, -1));
        // The controls wrap their content's height and sit at the bottom edge, over the stage.
        addView(overlay, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        stage.setOnClickListener(new ButtonClickListener(this, 1));
        stage.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
    }

    public final void showOverlay() {
        TextView hint;
        DeferredAction2 showRunnable;
        PlaybackControls overlay;
        TaskRunnable hideRunnable2;

        // showControls is cleared and a pending hide of the panel is cancelled on every call, even
        // when the hint has already been shown.
        showControls = false;
        infoPanel.cancelHide();
        // Only bind clears overlayShown, so the hint appears once for each bound item.
        if (!overlayShown) {
            overlayShown = true;
            String string2 = LocalizedStrings.getFormattedString(R.string.overlay_hint);
            overlay = this.overlay;
            showRunnable = overlay.showRunnable;
            hideRunnable2 = overlay.hideRunnable2;
            hint = overlay.hintView;

            if (!overlay.interactive) {
                // The status text is saved only when nothing is saved yet, so the first saved text
                // is kept.
                if (overlay.pendingStatus == null) {
                    overlay.pendingStatus = overlay.statusView.getText();
                }
                overlay.setVisibility(View.VISIBLE);
                overlay.actionsLayout.setVisibility(View.GONE);
                hint.setText(string2);
                hint.setVisibility(View.VISIBLE);
                overlay.interactionsLayout.setVisibility(View.GONE);
                // Each runnable is removed before it is posted so that only one copy is queued:
                // hideRunnable2 runs on the next loop pass and showRunnable 3,000 ms later.
                overlay.removeCallbacks(hideRunnable2);
                overlay.post(hideRunnable2);
                overlay.removeCallbacks(showRunnable);
                overlay.postDelayed(showRunnable, 3000L);
                overlay.adVisibilityAction.a();
            }
        }
    }

    public final void bind(RecommendationVideo item, boolean isWatchLater) {
        PlaybackControls overlay;

        // Clearing overlayShown lets the next showOverlay show the hint again for the new item.
        overlayShown = false;
        overlay = this.overlay;
        overlay.hideControls();
        TextView title = overlay.getTitle();
        String str = (item != null && item.series != null) ? item.series.title : null;
        title.setText(str == null ? "" : str);
        String badge = (item != null && item.series != null) ? item.series.badge : null;
        subtitle = badge == null ? "" : badge;
        qualityLabel = "";
        refreshStatus();
        // The list action reads as the watch-later list when isWatchLater is true, and as episodes
        // otherwise.
        String string2 = isWatchLater ? LocalizedStrings.getFormattedString(R.string.player_later_list) : LocalizedStrings.getFormattedString(R.string.player_episodes);
        listAnchor.setText(string2);
        String string3 = (item != null && item.series != null) ? LocalizedStrings.getFormattedString(R.string.player_stage_description, item.series.title) : LocalizedStrings.getFormattedString(R.string.player_stage_idle);
        stage.setContentDescription(string3);
        // A non-null item shows the loading cover with its series title; a null item shows the
        // empty message instead.
        if (item != null) {
            String string5 = LocalizedStrings.getFormattedString(R.string.recommend_loading_title);
            CoverOverlayView coverOverlayView = infoPanel;
            String str2 = item.series.title;
            boolean z = showControls;
            coverOverlayView.show(string5, str2, true, z, z);
            return;
        }
        showEmptyMessage();
    }

    public final void showEmptyMessage() {
        String string = LocalizedStrings.getFormattedString(R.string.overlay_empty_title);
        String string2 = LocalizedStrings.getFormattedString(R.string.overlay_empty_message);
        CoverOverlayView coverOverlayView = infoPanel;
        boolean z = showControls;
        coverOverlayView.show(string, string2, true, z, z);
    }

    public final void showStatusMessage(boolean isWarning) {
        int messageRes = isWarning ? R.string.overlay_failed_message : R.string.overlay_info_message;
        String title = LocalizedStrings.getFormattedString(isWarning ? R.string.overlay_failed_title : R.string.overlay_info_title);
        String displayText = LocalizedStrings.getFormattedString(messageRes);
        // showAll is true when showControls is set or the overlay has not been shown yet, for
        // example after bind and before showOverlay.
        boolean showAll = showControls || !overlayShown;
        CoverOverlayView.showWithDefaults(infoPanel, title, displayText, false, showAll, false, 20);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (bypassKeys) {
            return super.dispatchKeyEvent(event);
        }
        int code = event.getKeyCode();
        PlaybackControls overlay = this.overlay;
        // Keys that the controls consume end here with true; while the controls are interactive,
        // the remaining keys take the default route.
        if (!overlay.handleKeyEvent(event)) {
            if (overlay.getInteractive()) {
                return super.dispatchKeyEvent(event);
            }
            // Only the remote's navigation, confirm and menu keys are handled here
            if (!L1.k_2.A(new Integer[]{19, 20, 21, 22, 23, 66, 160, 82}).contains(code)) {
                return super.dispatchKeyEvent(event);
            }
            // Only the first key-down counts, so holding a key repeats nothing, and key-up events
            // of the listed keys are swallowed by the final return true.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // Left, right, center, enter, numpad enter and menu all run backHandler; up and
                // down hide the controls, refocus the stage and seek by -1 or 1.
                if (code != KeyEvent.KEYCODE_DPAD_UP && code != KeyEvent.KEYCODE_DPAD_DOWN) {
                    backHandler.a();
                    return true;
                }
                overlay.hideControls();
                stage.requestFocus();
                Integer direction = code == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1;
                this.seeker.b(direction);
            }
        }
        return true;
    }

    public final void showInfo(String message, boolean isBufferingNotice) {
        String resolved;
        CoverOverlayView infoPanel = this.infoPanel;
        // An empty message only cancels a pending hide, and only while the overlay is shown.
        if (message.length() == 0) {
            if (overlayShown) {
                infoPanel.cancelHide();
            }
            return;
        }
        // With the overlay shown, plain messages go to the controls' status line; buffering
        // notices, and any message sent before the overlay appears, go to the cover panel.
        if (overlayShown && !isBufferingNotice) {
            infoPanel.cancelHide();
            overlay.getStatus().setText(LocalizedStrings.resolveText(0, message));
            return;
        }
        resolved = LocalizedStrings.resolveText(0, message);
        boolean z = showControls;
        CoverOverlayView.showWithDefaults(this.infoPanel, resolved, null, isBufferingNotice, z, z, 2);
    }

    public final void refreshStatus() {
        TextView status = overlay.getStatus();
        String text = subtitle;
        String qualityLabel = this.qualityLabel;

        String string;

        if (!kotlin.text.StringsKt.isBlank(qualityLabel)) {
            List speeds = PlaybackSpeed.speeds;
            string = PlaybackSpeed.formatSpeed(speed);
        } else {
            string = "";
        }
        String speedLabel = string;
        Iterable parts = L1.k_2.A(new String[]{text, qualityLabel, speedLabel});
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : parts) {
            if (!kotlin.text.StringsKt.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        // Blank parts are dropped before the join with " · ", so a blank subtitle leaves no
        // leading separator: "", "HD" and a speed label give "HD · " followed by that label.
        status.setText(L1.j_2.U(nonBlank, " \u00b7 ", null, 62));
    }

    public final TextView getMoreAnchor() {
        return moreAnchor;
    }

    // Not getOverlay(): View.getOverlay() already names the view's drawing overlay.
    public final PlaybackControls getControls() {
        return overlay;
    }

    public final View getPreferenceAnchor() {
        return preferenceAnchor;
    }

    public final View getQualityAnchor() {
        return qualityAnchor;
    }

    public final View getSpeedAnchor() {
        return speedAnchor;
    }

    public final FrameLayout getStage() {
        return stage;
    }

    public final J0.D_2 getVideo() {
        return video;
    }

    /**
     * Each setter stores its value and rebuilds the status line immediately.
     */
    public final void setQuality(String label) {
        qualityLabel = label;
        refreshStatus();
    }

    public final void setSpeed(float speed) {
        this.speed = PlaybackSpeed.coerceSpeed(speed);
        refreshStatus();
    }
}
