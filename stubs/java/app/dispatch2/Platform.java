/* Stand-in for media3's Log and BackgroundExecutor under the code's name app.dispatch2.Platform. */
package app.dispatch2;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Platform {
    private static Executor background;

    private Platform() {}

    public static synchronized Executor backgroundExecutor() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "ExoPlayer:BackgroundExecutor");
                t.setDaemon(true);
                return t;
            });
        }
        return background;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
