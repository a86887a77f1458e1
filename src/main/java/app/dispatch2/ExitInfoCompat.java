package app.dispatch2;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.Collections;
import java.util.List;

/** The exit-reason query, kept apart because ApplicationExitInfo exists only from API 30. */
public final class ExitInfoCompat {
    private ExitInfoCompat() {
    }

    // Every recorded exit of the package's processes, newest first; none when there is no manager.
    public static List<ApplicationExitInfo> historicalReasons(ActivityManager activityManager, String packageName) {
        if (activityManager == null) {
            return Collections.emptyList();
        }
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
