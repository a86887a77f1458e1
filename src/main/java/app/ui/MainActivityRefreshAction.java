/*
 * Action that reloads a MainActivity page, picking the index from captured state. A forced reset
 * goes to page 0 with no delay. A completed source state advances one page but not past the last
 * episode. Otherwise the same page reloads with the captured delay.
 */
package app.ui;

import app.sync.ArrayUtils;
import kotlin.Unit;
import app.function.Action;
import app.series.BackupProgress;
import app.series.SeriesDetail;
import com.lordavio.tv.MainActivity;

public final class MainActivityRefreshAction implements Action {
    public final MainActivity activity;
    public final boolean forceReset;
    public final BackupProgress sourceState;
    public final int pageIndex;
    public final SeriesDetail pageList;
    public final long delayMillis;

    public MainActivityRefreshAction(MainActivity activity, boolean forceReset, BackupProgress sourceState, int pageIndex, SeriesDetail pageList, long delayMillis) {
        this.activity = activity;
        this.forceReset = forceReset;
        this.sourceState = sourceState;
        this.pageIndex = pageIndex;
        this.pageList = pageList;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object call() {
        int i2;
        MainActivity mainActivity = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        if (forceReset) {
            i2 = 0;
        } else if (sourceState != null && sourceState.completed) {
            int i = pageIndex + 1;
            int last = ArrayUtils.lastIndex(pageList.episodes);
            // Example: pageIndex 4 with 5 episodes (last index 4) gives 5, clamped to 4; with 10
            // episodes it stays 5.
            i2 = i <= last ? i : last;
        } else {
            i2 = pageIndex;
        }
        MainActivity.loadPage(mainActivity, i2, forceReset ? 0 : delayMillis, false, null, 124);
        return Unit.INSTANCE;
    }
}
