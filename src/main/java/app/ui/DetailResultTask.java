package app.ui;

import com.lordavio.tv.MainActivity;

import app.series.CancelableScope;
import app.series.RecommendationVideo;

/**
 * Main-thread end of a background load; the kind picks how the result is applied. Kind 2 gets a
 * recommendation's SeriesDetail, or the failure that DispatchTask 2 wrapped, from the load that
 * ran in scope.
 */
public final class DetailResultTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final CancelableScope scope;
    public final RecommendationVideo video;
    public final Object result;

    public DetailResultTask(MainActivity activity, CancelableScope scope, RecommendationVideo video, Object result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.scope = scope;
        this.video = video;
        this.result = result;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 2: {
                // A newer load replaced the scope in playlistLoader (or it was dropped): this result
                // is stale and nothing changes.
                if (activity.isDestroyed() || activity.playlistLoader != this.scope) {
                    return;
                }
                if (this.result instanceof K1.b_2) {
                    // The failure shows on the For you overlay the load started from (MultiActionHandler 4).
                    activity.loadingNext = false;
                    activity.playlistLoader = null;
                    new MultiActionHandler(4, activity, activity.overlayView).b(((K1.b_2) this.result).g);
                    return;
                }
                activity.playlistLoader = null;
                // Applied as the loaded recommendation's detail, only while that recommendation is
                // still the queue's current one.
                new PlaybackOptionHandler(activity, activity.overlayView, this.video, true).b(this.result);
                return;
            }
            default:
                return;
        }
    }
}
