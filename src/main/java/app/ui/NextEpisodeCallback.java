package app.ui;

import app.series.SeriesDetail;
import com.lordavio.tv.MainActivity;

/**
 * What follows an episode that played to its end (PlayerEventListener), run at once or after the
 * ad between episodes: the next episode of the series is opened, playing when the argument is
 * true and paused otherwise. Nothing happens once the player has moved to another series or
 * episode, or when this was the last episode.
 */
public final class NextEpisodeCallback implements X1.l_2 {
    public final MainActivity activity;
    public final SeriesDetail detail;
    public final int index;

    public NextEpisodeCallback(MainActivity activity, SeriesDetail detail, int index) {
        this.activity = activity;
        this.detail = detail;
        this.index = index;
    }

    @Override
    public Object invoke(Object play) {
        MainActivity activity = this.activity;
        if (!activity.isDestroyed() && activity.currentSeries == this.detail && activity.episodeIndex == this.index
                && this.index < this.detail.episodes.size() - 1) {
            // Mask 2: the next episode starts where its saved progress says, not at a given time.
            MainActivity.playEpisode(activity, this.index + 1, 0L, ((Boolean) play).booleanValue(), null, 2);
        }
        return K1.g_2.a;
    }
}
