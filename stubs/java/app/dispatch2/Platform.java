/* Stand-in for media3's Log and BackgroundExecutor under the readable alias app.dispatch2.Platform: error logs through android.util.Log,
   backgroundExecutor is one shared daemon thread. */
package app.dispatch2;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Platform {
    private static ExecutorService background;

    private Platform() {}

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static synchronized Executor backgroundExecutor() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "ExoPlayer:BackgroundExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return background;
    }
}
