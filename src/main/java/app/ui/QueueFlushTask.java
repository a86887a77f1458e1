/*
 * Edits a persisted JSON queue under DeviceLinkSync.LOCK, writes the whole state back through the
 * link store, and then reports the outcome. With flushOnly set, it removes the queue head only
 * when it matches trackedEpisodes. Otherwise it passes cachedEpisodesPage and trackedEpisodes to
 * the loaded state's x method. A DeviceRegisterTask is posted on the store's handler in every
 * case.
 */
package app.ui;

import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.internal.S4;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class QueueFlushTask implements Runnable {
    public final DeviceLinkSync queueStore;
    public final boolean flushOnly;
    public final String trackedEpisodes;
    public final Long cachedEpisodesPage;
    public final long count;

    public QueueFlushTask(long count, HttpResponseCallback episodeSorter, DeviceLinkSync queueStore, Long cachedEpisodesPage, String trackedEpisodes, boolean flushOnly) {
        this.queueStore = queueStore;
        this.flushOnly = flushOnly;
        this.trackedEpisodes = trackedEpisodes;
        this.cachedEpisodesPage = cachedEpisodesPage;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object Failure;
        Object outcome;
        DeviceLinkSync queueStore = this.queueStore;
        boolean flushOnly = this.flushOnly;
        String trackedEpisodes = this.trackedEpisodes;
        Long cachedEpisodesPage = this.cachedEpisodesPage;
        long count = this.count;
        try {
            // Load, edit and write all happen inside one lock block, so other code that takes
            // DeviceLinkSync.LOCK cannot interleave between them.
            synchronized (DeviceLinkSync.LOCK) {
                S4 jsonToList = queueStore.loadState();
                if (flushOnly) {
                    Intrinsics.checkNotNullParameter(trackedEpisodes, "sent");
                    // Drops the queue head only if it is the entry that was sent.
                    JSONObject optJSONObject = ((JSONObject) jsonToList.h).getJSONArray("queue").optJSONObject(0);
                    if (Intrinsics.areEqual(optJSONObject != null ? optJSONObject.toString() : null, trackedEpisodes)) {
                        ((JSONObject) jsonToList.h).getJSONArray("queue").remove(0);
                    }
                } else {
                    // A null cachedEpisodesPage throws here and is caught below, so it is reported
                    // through the posted task instead of escaping run.
                    Intrinsics.checkNotNull(cachedEpisodesPage);
                    jsonToList.x(cachedEpisodesPage, trackedEpisodes);
                }
                AccountStore persistence = queueStore.linkStore;
                String thread = ((JSONObject) jsonToList.h).toString();
                Intrinsics.checkNotNullExpressionValue(thread, "toString(...)");
                persistence.writeCredentials(thread);
                outcome = Unit.INSTANCE;
            }
            Failure = outcome;
        } catch (Throwable th) {
            // Any Throwable from the block, such as a missing queue array or a failed write, goes
            // through u_2.f, and that result is passed on instead of Unit.
            Failure = u_2.f(th);
        }
        // Posting happens outside the lock and after both paths, so the follow-up task runs on
        // success and on failure alike.
        queueStore.handler.post(new DeviceRegisterTask(queueStore, count, Failure, 1));
    }
}
