/*
 * Supplier with two kinds that work together to prefetch the start of a stream. Kind 0 wraps a
 * kind 1 copy of itself in MediaUtils.runWithTimeout with 5000L. Kind 1 opens the stream through
 * the repository and buffers its first bytes into the handle's cachedBytes. The handle is stored
 * in buffer.g before it connects, so a caller can close it if a later step throws.
 */
package app.ui;

import app.series.ApiClient2;
import app.series.CancelableScope;
import app.series.ResultHandle;
import app.util2.MediaUtils;

public final class PrefetchSupplier implements X1.a_2 {
    public final int kind;
    public final PrefetchManager session;
    public final StreamTarget request;
    public final Y1.n_2 buffer;

    public PrefetchSupplier(PrefetchManager prefetchManager, StreamTarget streamTarget, Y1.n_2 valueHolder, int kind) {
        this.kind = kind;
        this.session = prefetchManager;
        this.request = streamTarget;
        this.buffer = valueHolder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                PrefetchManager prefetchManager = this.session;
                StreamTarget streamTarget = this.request;
                Y1.n_2 valueHolder = this.buffer;
                ThreadLocal threadLocal = CancelableScope.current;
                // The wrapped copy shares the same manager, target and holder, so the handle that
                // kind 1 stores is visible to whoever created this supplier.
                return (ResultHandle) MediaUtils.runWithTimeout(5000L, new PrefetchSupplier(prefetchManager, streamTarget, valueHolder, 1));
            default:
                PrefetchManager prefetchManager2 = this.session;
                StreamTarget streamTarget2 = this.request;
                Y1.n_2 valueHolder2 = this.buffer;
                ApiClient2 apiClient2 = prefetchManager2.repository;
                ResultHandle resultHandle = new ResultHandle(apiClient2.client, apiClient2.openStream(streamTarget2.id, streamTarget2.quality, streamTarget2.platform));
                // Stored before connect() so that a failure while connecting or reading still
                // leaves a handle the caller can close.
                valueHolder2.g = resultHandle;
                synchronized (resultHandle) {
                    resultHandle.connect();
                    // Buffer at most the first 1 MiB of the stream
                    int limit = (int) Math.min(resultHandle.length, 1048576L);
                    if (resultHandle.cachedBytes.length < limit) {
                        // Reads only the missing part up to the limit. For example, with length
                        // 300000 and 100000 bytes already cached, it reads positions 100000 to
                        // 299999, and L1.h_2.N's result on the old and new bytes becomes
                        // cachedBytes. When the cache already reaches the limit, nothing is read.
                        resultHandle.cachedBytes = L1.h_2.N(resultHandle.cachedBytes, resultHandle.readRange(resultHandle.cachedBytes.length, limit - 1L).bytes);
                    }
                }
                return resultHandle;
        }
    }
}
