package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.series.SeriesDetail;
import com.lordavio.tv.MainActivity;

/**
 * Carries out a choice from the player's more menu (StepAction kind 4 posts it; "later" is handled
 * there): the series' details, the frame and sleep-timer pickers, or restarting the episode.
 * Dropped when the player screen, its series or the anchor has gone.
 */
public final class MoreMenuTask implements Runnable {
    public final MainActivity activity;
    public final SeriesDetail series;
    public final View anchor;
    public final OverlayAction action;
    public final int kind;

    public MoreMenuTask(MainActivity activity, SeriesDetail series, View anchor, OverlayAction action, int kind) {
        this.activity = activity;
        this.series = series;
        this.anchor = anchor;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!"player".equals(activity.currentScreen) || activity.detailPage != this.series || !this.anchor.isAttachedToWindow()) {
            return;
        }
        switch (this.action) {
            case DETAILS: {
                // BACK from the detail reopens this episode where it was and its more menu (ActionTask 10).
                ExoPlayer player = activity.player;
                PlayerDetailOrigin origin = new PlayerDetailOrigin(this.series, activity.currentIndex, activity.currentPositionMs(),
                        player != null && player.isPlaying(), activity.directPlayback, (X1.a_2) activity.clickHandler);
                activity.hideHud();
                activity.stopPlayback();
                activity.clickHandler = new ActionTask(10, activity, origin);
                MainActivity.navigateTo(activity, this.series.series, false, false, 14);
                return;
            }
            case FRAME:
                activity.showSortMenu((TextView) this.anchor, true);
                return;
            case SLEEP:
                activity.showSettingsMenu((TextView) this.anchor);
                return;
            case RESTART:
                MainActivity.playEpisode(activity, activity.episodeIndex, 0L, true, null, 0);
                return;
            default:
                return;
        }
    }
}
