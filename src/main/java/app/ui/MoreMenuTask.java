package app.ui;

import android.view.View;
import android.widget.TextView;

import app.series.SeriesDetail;
import com.lordavio.tv.MainActivity;

/**
 * Carries out a choice from the player's more menu (StepAction kind 4 posts it; "later" is handled
 * there): the details menu, the frame and sleep-timer pickers, restarting or retrying the episode,
 * or the recommendations. Dropped when the player screen, its series or the anchor has gone.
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
            case DETAILS:
                activity.showItemMenu(this.series.series, this.anchor, 0);
                return;
            case FRAME:
                activity.showSortMenu((TextView) this.anchor, true);
                return;
            case SLEEP:
                activity.showSettingsMenu((TextView) this.anchor);
                return;
            case RESTART:
                MainActivity.playEpisode(activity, activity.episodeIndex, 0L, true, null, 0);
                return;
            case RECOMMENDATIONS:
                activity.showRecommendations();
                return;
            case RETRY:
                // Mask 2: the episode resumes where its saved progress says.
                MainActivity.playEpisode(activity, activity.episodeIndex, 0L, true, null, 2);
                return;
            default:
                return;
        }
    }
}
