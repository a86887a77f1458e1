package app.dispatch2;

import android.app.ActivityManager;

import java.util.List;

/**
 * The system's records of why this app's processes ended (API 30 and up), newest first.
 */
public final class ExitInfoCompat {
    private ExitInfoCompat() {
    }

    public static List historicalReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
