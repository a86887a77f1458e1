/*
 * Handles a loaded series detail: it stores the detail on the activity, records the episode count
 * in the library, picks the episode and position to resume, then either starts playback or shows
 * the detail screen. The resume target comes from the activity's current recommendation when that
 * belongs to this series, and from saved progress otherwise.
 */
package app.ui;

import app.series.BackupProgress;
import app.series.RecommendationVideo;
import app.series.ResumeTarget;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.SyncUtils;

import com.lordavio.tv.MainActivity;

import java.util.List;

public final class SeriesLoadCallback implements X1.l_2 {
    public final MainActivity activity;
    public final SeriesInfo series;
    public final boolean restorePosition;
    public final boolean autoPlay;

    public SeriesLoadCallback(MainActivity activity, SeriesInfo series, boolean restore, boolean autoPlay) {
        this.activity = activity;
        this.series = series;
        this.restorePosition = restore;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object b(Object obj) {
        SeriesDetail detail = (SeriesDetail) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "result");
        List episodes = detail.episodes;
        MainActivity act = this.activity;
        act.detailPage = detail;
        BookLibrary library = act.library;
        if (library == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
            throw null;
        }
        String seriesId = series.id;
        library.recordEpisodeCount(seriesId, episodes.size(), System.currentTimeMillis(), true);
        BookLibrary lb = act.library;
        if (lb == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
            throw null;
        }
        BackupProgress progress = lb.findProgress(seriesId);
        RecommendationVideo expectedRecommendation = act.accountLookup.current();
        // The current recommendation counts only if it is for this same series; its content type
        // and platform then replace those of the detail.
        if (expectedRecommendation == null || !kotlin.jvm.internal.Intrinsics.areEqual(expectedRecommendation.series.id, seriesId)) {
            expectedRecommendation = null;
        }
        if (expectedRecommendation != null) {
            act.detailPage = SeriesDetail.copy(detail, expectedRecommendation.seriesContentType, expectedRecommendation.videoPlatform);
        }
        ResumeTarget target;
        // A null target from either SyncUtils call leads to the detail screen at the end, with
        // both activity flags cleared.
        if (restorePosition && expectedRecommendation != null) {
            target = SyncUtils.resolveSelection(episodes, progress, expectedRecommendation.playableVideoId());
        } else {
            long fallback = 0L;
            if (autoPlay && act.currentTab == TabKind.RECOMMEND && expectedRecommendation != null) {
                String videoId = expectedRecommendation.videoId;
                // The remembered position for this video, or 0 when there is none.
                Long pos = (Long) act.resumePositions.get(videoId);
                target = SyncUtils.computeResumeIndex(episodes, progress, pos != null ? pos.longValue() : fallback,
                        act.seenIds.contains(videoId), expectedRecommendation.playableVideoId(), false);
            } else {
                String eid = progress != null ? progress.episodeId : null;
                long seek;
                if (progress != null) {
                    seek = progress.position;
                } else {
                    seek = 0L;
                }
                boolean completed = progress != null && progress.completed;
                // An empty episode list throws IllegalArgumentException.
                if (episodes.isEmpty()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                int idx = episodes.indexOf(eid);
                // A missing or unknown saved episode starts at episode 0, position 0.
                if (idx < 0) {
                    target = new ResumeTarget(0, 0L);
                } else if (completed) {
                    // A finished episode resumes at the next one, capped at the last.
                    int next = idx + 1;
                    int last = L1.k_2.z(episodes);
                    // With 10 episodes, a finished index 4 resumes at 5 from the start, while a
                    // finished index 9 stays at 9.
                    target = new ResumeTarget(next > last ? last : next, 0L);
                } else {
                    // A negative saved position is replaced by 0.
                    target = new ResumeTarget(idx, seek >= 0L ? seek : fallback);
                }
            }
        }
        if (target == null) {
            act.activeFlag = false;
            act.pendingPlayback = false;
            act.showDetailScreen(false, null);
        } else {
            int index = target.index;
            act.currentIndex = index;
            // The page size of 20 matches the episode picker, so index 45 lands on page 2.
            act.pageIndex = index / 20;
            if (autoPlay) {
                MainActivity.playEpisode(act, index, target.position, act.autoPlay, null, 120);
            } else {
                act.showDetailScreen(false, null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
