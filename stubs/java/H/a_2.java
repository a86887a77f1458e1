/* Stand-in for media3's Assertions/Log/BackgroundExecutor helpers under R8's renamed names. */
package H;

import android.util.Log;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    private static ExecutorService background;

    private a_2() {
    }

    /** checkArgument(expression). */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState(expression). */
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull(reference). */
    public static <T> T j(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** Log.e(tag, message, throwable). */
    public static void o(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** BackgroundExecutor.get(): one shared daemon thread. */
    public static synchronized Executor p() {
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
