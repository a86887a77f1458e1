/*
 * Supplies series detail for the stored recommendation's series by asking the activity's data
 * provider to fetch it by series id. Mode 0, and any value other than 1, fetches directly; mode 1
 * instead runs a mode-2 copy of itself through MediaUtils.runWithTimeout.
 */
package app.ui;

import app.series.CancelableScope;
import app.series.RecommendationVideo;
import app.series.SeriesDetail;
import app.util2.MediaUtils;
import com.lordavio.tv.MainActivity;

public final class ActivityValueSupplier implements X1.a_2 {
    public final int mode;
    public final MainActivity activity;
    public final RecommendationVideo request;

    public ActivityValueSupplier(MainActivity mainActivity, RecommendationVideo recommendationVideo, int i10) {
        this.mode = i10;
        this.activity = mainActivity;
        this.request = recommendationVideo;
    }

    @Override
    public final Object a() {
        int i10 = mode;
        RecommendationVideo request = this.request;
        MainActivity activity = this.activity;
        switch (i10) {
            case 0: {
                int requestCode = MainActivity.REQUEST_CODE;
                return activity.getDataProvider().fetchSeriesDetail(request.series.id);
            }
            case 1: {
                int requestCode = MainActivity.REQUEST_CODE;
                ThreadLocal current = CancelableScope.current;
                // Mode 2 falls to the default branch, so the same fetch runs inside runWithTimeout
                // with a limit of 5000L, and its result is cast to SeriesDetail.
                return (SeriesDetail) MediaUtils.runWithTimeout(5000L, new ActivityValueSupplier(activity, request, 2));
            }
            default: {
                int requestCode = MainActivity.REQUEST_CODE;
                return activity.getDataProvider().fetchSeriesDetail(request.series.id);
            }
        }
    }
}
