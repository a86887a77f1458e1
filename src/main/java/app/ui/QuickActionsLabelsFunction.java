package app.ui;

import app.series.SeriesInfo;
import com.lordavio.tv.MainActivity;

/**
 * Deferred call producing the quick-action labels for one series. Nothing is computed until a()
 * runs.
 */
public final class QuickActionsLabelsFunction extends Y1.f_2 implements X1.a_2 {
    public final MainActivity activity;
    public final SeriesInfo series;

    public QuickActionsLabelsFunction(MainActivity activity, SeriesInfo seriesInfo) {
        super(0, Y1.g_2.class, "labels", "quickActions$labels(Lcom/lordavio/tv/MainActivity;Lcom/lordavio/tv/core/Series;)Ljava/util/List;", 0);
        this.activity = activity;
        this.series = seriesInfo;
    }

    @Override
    public final Object a() {
        return MainActivity.quickActionsLabels(this.activity, this.series);
    }
}
