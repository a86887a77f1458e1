/*
 * Prefetches a result for one StreamTarget key on a worker thread and hands it over once to a
 * caller asking for the same key. prefetch does nothing when the JumpHost slot already holds a
 * result for that key less than two minutes old, when a load is still running, or when the same
 * key was started less than 15 seconds ago. Otherwise it clears state, re-keys the slot, and
 * submits a PrefetchTask with the slot's generation and a fresh CancelableScope. takePrefetched
 * removes a fresh matching result and cancels any outstanding load; clear drops everything,
 * including the throttle.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;

import app.series.ApiClient2;
import app.series.CancelableScope;
import app.series.ResultHandle;
import app.series.JumpHost;
import app.series.TimeSource;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class PrefetchManager {
    public Future loadTask;
    public CancelableScope pendingResult;
    public final ApiClient2 repository;
    public final ExecutorService worker;
    public final String keyPrefix;
    /**
     * Its resource, token, acquiredAt and generation are read and written here only inside
     * synchronized blocks on the slot itself.
     */
    public final JumpHost cache = new JumpHost(new TimeSource(1));
    /**
     * currentUrl and lastLoadTime form the 15-second restart throttle; an empty string and 0 mean
     * no load has been started.
     */
    public String currentUrl = "";
    public long lastLoadTime = 0;

    public PrefetchManager(ApiClient2 apiClient2, ExecutorService executorService, String keyPrefix) {
        this.repository = apiClient2;
        this.worker = executorService;
        this.keyPrefix = keyPrefix;
    }

    public final void prefetch(StreamTarget streamTarget) {
        JumpHost resultSlot = this.cache;
        String key = streamTarget.key();
        boolean fresh = false;
        synchronized (resultSlot) {
            // A cached result for the same key is usable for two minutes.
            Closeable closeable = resultSlot.resource;
            if (closeable != null && resultSlot.token.equals(key)) {
                long longValue = ((Number) resultSlot.clock.a()).longValue() - resultSlot.acquiredAt;
                // Age is the slot clock's current value minus acquiredAt. A negative age, such as
                // after a clock reset, counts as stale rather than fresh.
                fresh = 0 <= longValue && longValue <= 120000L;
            }
        }
        if (fresh) {
            return;
        }
        Future future = this.loadTask;
        // A load still running is never replaced, even by a request for a different key; such a
        // request is dropped.
        if (future == null || future.isDone()) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Example: the same key requested 10000 ms after the last start, with the earlier load
            // finished and nothing fresh cached, is skipped. At 15000 ms, or with any other key, a
            // new load starts.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentUrl, streamTarget.key()) || elapsedRealtime - this.lastLoadTime >= 15000) {
                clear();
                this.currentUrl = streamTarget.key();
                this.lastLoadTime = elapsedRealtime;
                JumpHost resultSlot2 = this.cache;
                String key2 = streamTarget.key();
                long j = 0;
                synchronized (resultSlot2) {
                    resultSlot2.reset();
                    resultSlot2.token = key2;
                    // The generation read while the slot is reset and re-keyed goes to
                    // PrefetchTask along with the scope.
                    j = resultSlot2.generation;
                }
                // A new scope per load lets takePrefetched and clear cancel exactly this load
                // through pendingResult.
                CancelableScope cancelableScope = new CancelableScope();
                this.pendingResult = cancelableScope;
                this.loadTask = this.worker.submit(new PrefetchTask(cancelableScope, this, j, streamTarget));
            }
        }
    }

    public final ResultHandle takePrefetched(StreamTarget streamTarget) {
        JumpHost resultSlot = this.cache;
        String key = streamTarget.key();
        ResultHandle resultHandle = null;
        synchronized (resultSlot) {
            Closeable closeable = resultSlot.resource;
            if (closeable != null && resultSlot.token.equals(key)) {
                long longValue = ((Number) resultSlot.clock.a()).longValue() - resultSlot.acquiredAt;
                // A matching but stale entry is treated as a miss.
                if (!(0 <= longValue && longValue <= 120000L)) {
                    closeable = null;
                }
            } else {
                closeable = null;
            }
            if (closeable != null) {
                // resource is nulled before reset, so whatever reset does to the slot does not
                // touch the result being handed out.
                resultSlot.resource = null;
            }
            // reset runs on a hit and on a miss alike, so a cached result is never returned twice.
            resultSlot.reset();
            if (closeable != null) {
                resultHandle = (ResultHandle) closeable;
            }
        }
        // Any in-flight load is cancelled after every take. currentUrl and lastLoadTime are left
        // as they are, so prefetching the same key within 15 s of the last start is still skipped.
        CancelableScope cancelableScope = this.pendingResult;
        if (cancelableScope != null) {
            cancelableScope.cancel();
        }
        this.pendingResult = null;
        Future future = this.loadTask;
        if (future != null) {
            // cancel(true) also interrupts the worker thread if the task is already running.
            future.cancel(true);
        }
        this.loadTask = null;
        if (resultHandle != null) {
            Log.i("LordavioTV", this.keyPrefix.concat(" 命中预取"));
        }
        return resultHandle;
    }

    public final void clear() {
        CancelableScope cancelableScope = this.pendingResult;
        if (cancelableScope != null) {
            cancelableScope.cancel();
        }
        this.pendingResult = null;
        this.cache.reset();
        Future future = this.loadTask;
        if (future != null) {
            future.cancel(true);
        }
        this.loadTask = null;
        // Zeroing the throttle means the next prefetch of any key starts a load at once.
        this.currentUrl = "";
        this.lastLoadTime = 0L;
    }
}
