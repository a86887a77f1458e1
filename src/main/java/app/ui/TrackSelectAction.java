/*
 * Action that starts playback of the episode at a fixed index. It resumes from a saved position
 * when the saved progress refers to that same episode and is not completed.
 */
package app.ui;

import com.lordavio.tv.MainActivity;

import java.util.List;

import app.series.BackupProgress;
import app.series.SeriesDetail;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import functions.Action;

/** Selects an episode, resuming from the saved position when it is the unfinished saved episode. */
public final class TrackSelectAction implements Action {
    public final MainActivity mainActivity;
    public final int index;
    public final BackupProgress current;
    public final SeriesDetail tracks;

    public TrackSelectAction(MainActivity mainActivity, int index, BackupProgress current, SeriesDetail tracks) {
        this.mainActivity = mainActivity;
        this.index = index;
        this.current = current;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke() {
        BackupProgress current = this.current;
        String episodeId = current != null ? current.episodeId : null;
        List episodes = tracks.episodes;
        int index = this.index;
        // The saved position is used only when the saved episode id equals the list entry at index
        // and the progress is unfinished; a finished or different episode, or no saved progress,
        // starts at 0.
        long resumePosition = Intrinsics.areEqual(episodeId, episodes.get(index)) && !current.completed
                ? current.position : 0L;
        MainActivity.selectPlaybackEpisode(mainActivity, index, resumePosition, false, null, 124);
        return Unit.INSTANCE;
    }
}
