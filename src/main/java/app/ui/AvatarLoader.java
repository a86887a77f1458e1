/*
 * Holds the shared state DanmakuView uses to fetch avatar bitmaps while drawing: an LRU cache of
 * loaded bitmaps, the in-flight requests keyed by avatar key, and the earliest retry time per key.
 * Each fetch is submitted with the generation current at that moment. cancelAll bumps the
 * generation, cancels every pending scope, empties the map and cancels the executor's tasks.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.LinkedHashMap;

import app.series.CancelableScope;
import app.series.TaskExecutor;
import net.HttpClient;

/** Holds the avatar bitmap cache and the state of in-flight and throttled avatar requests. */
public final class AvatarLoader {
    public volatile int generation;
    public volatile boolean disabled;
    public final TaskAction onReady;
    public final TaskCallback onStale;
    public final Handler mainHandler;
    public final LruCache bitmapCache;
    public final LinkedHashMap pending;
    public final LinkedHashMap retryAfter;
    public final TaskExecutor executor;
    public final HttpClient httpClient;

    public AvatarLoader(TaskAction onReady, TaskCallback onStale) {
        this.onReady = onReady;
        this.onStale = onStale;
        mainHandler = new Handler(Looper.getMainLooper());
        // Default LruCache sizing counts entries, so this holds up to 64 bitmaps.
        bitmapCache = new LruCache<>(64);
        pending = new LinkedHashMap<>();
        retryAfter = new LinkedHashMap<>();
        executor = new TaskExecutor(BackgroundExecutors.avatarExecutor);
        httpClient = BackgroundExecutors.httpClient;
    }

    public final void cancelAll() {
        generation++;
        for (CancelableScope scope : (Iterable<CancelableScope>) pending.values()) {
            scope.cancel();
        }
        pending.clear();
        executor.cancelAll();
    }
}
