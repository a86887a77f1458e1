/*
 * Runnable that prefetches a stream target inside a CancelableScope and offers the resulting
 * handle to the manager's cache under cacheKey. A shared holder lets the supplier pass back the
 * handle it opened, so the handle can be closed when any step fails. A successful cache entry is
 * logged.
 */
package app.ui;

import android.util.Log;

import app.series.CancelableScope;
import app.series.ResultHandle;

public final class PrefetchTask implements Runnable {
    public final CancelableScope loader;
    public final PrefetchManager session;
    public final long cacheKey;
    public final StreamTarget request;

    public PrefetchTask(CancelableScope cancelableScope, PrefetchManager prefetchManager, long cacheKey, StreamTarget streamTarget) {
        this.loader = cancelableScope;
        this.session = prefetchManager;
        this.cacheKey = cacheKey;
        this.request = streamTarget;
    }

    @Override
    public final void run() {
        CancelableScope cancelableScope = this.loader;
        PrefetchManager prefetchManager = this.session;
        long cacheKey = this.cacheKey;
        StreamTarget streamTarget = this.request;
        Y1.n_2 valueHolder = new Y1.n_2();
        try {
            ResultHandle resultHandle = (ResultHandle) cancelableScope.execute(new PrefetchSupplier(prefetchManager, streamTarget, valueHolder, 0));
            // The log line is written only when tryAcquire accepts the handle for this cache key
            // and target key.
            if (prefetchManager.cache.tryAcquire(cacheKey, streamTarget.key(), resultHandle)) {
                Log.i("LordavioTV", prefetchManager.keyPrefix.concat(" 预取完成"));
            }
        } catch (Exception e) {
            // The holder is null if the failure came before the stream was opened; otherwise the
            // partly read handle is closed here.
            Object handle = valueHolder.g;
            if (handle != null) {
                ((ResultHandle) handle).close();
            }
        }
    }
}
