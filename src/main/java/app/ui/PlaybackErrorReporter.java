/*
 * Accepts playback errors, drops repeats and caps how many are tracked, and returns a short code
 * for each accepted report. recentReports wraps a LinkedHashMap from a context-and-exception key
 * to a (timestamp, UUID) pair. That map is pruned, read and updated under one lock, so concurrent
 * callers see a consistent state. Only first-seen errors are handed to a single-thread scheduled
 * executor as a TaskRunnable. scheduleRetry shares that executor, runs only while enabled is set,
 * and keeps at most one retry pending at a time.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import app.dispatch2.DispatchTask;
import app.dispatch2.DispatchThreadFactory;
import app.series.CancelableScope;
import app.series.Decision;
import app.series.PlaybackErrorContext;
import app.series.StaleEntryFilter;
import com.google.ads.interactivemedia.v3.internal.S4;
import K1.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PlaybackErrorReporter {
    /**
     * Retries are scheduled only while this flag is true.
     */
    public volatile boolean enabled;
    public volatile CancelableScope listener;
    public final JsonFileCache errorStore;
    public final K1.d_2 uploader;
    public final S4 recentReports;
    public final ScheduledExecutorService executor;
    public long retryDelayMs;
    /**
     * This is measured on the elapsedRealtime clock. scheduleRetry never waits less than the time
     * remaining until it.
     */
    public long retryDeadline;
    /**
     * A retry that is still pending blocks a new one from being scheduled.
     */
    public ScheduledFuture pendingRetry;

    public PlaybackErrorReporter(Context context)  {
        // The store lives in the no-backup files directory, so Android auto backup leaves it out.
        this.errorStore = new JsonFileCache(new File(context.getNoBackupFilesDir(), "playback-errors"), 2);
        this.recentReports = new S4(8);
        this.executor = Executors.newSingleThreadScheduledExecutor(new DispatchThreadFactory(5));
        final BackgroundTask task = new BackgroundTask(4, context);
        this.uploader = new K1.d_2(task);
        this.retryDelayMs = 30000L;
    }

    public final String report(final Throwable t, final PlaybackErrorContext playbackErrorContext) {
        Intrinsics.checkNotNullParameter((Object)t, "error");
        final S4 recent = this.recentReports;
        final String name = t.getClass().getName();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        Decision decision;
        // Pruning, lookup and insertion happen under one lock, so two threads cannot both create
        // an entry for the same key.
        synchronized (recent) {
            final Set set = ((LinkedHashMap)recent.h).entrySet();
            Intrinsics.checkNotNullExpressionValue((Object)set, "<get-entries>(...)");
            // Entries are filtered with a StaleEntryFilter built from the current elapsedRealtime
            // before the lookup. The size cap below therefore counts only the entries that survive
            // this filter.
            L1.p_2.I(set, new StaleEntryFilter(elapsedRealtime));
            // Reports are deduplicated by screen, stage, video, error code, quality and exception class.
            final String key = L1.j_2.U(L1.k_2.A(new String[] { playbackErrorContext.screen, playbackErrorContext.stage, playbackErrorContext.videoId, String.valueOf(playbackErrorContext.errorCode), String.valueOf(playbackErrorContext.quality), name }), (CharSequence)":", null, 62);
            final Pair pair = (Pair) ((LinkedHashMap)recent.h).get(key);
            // A repeated error reuses the stored id with fresh set to false. The caller gets the
            // same code back, and no new background task is started.
            if (pair != null) {
                decision = new Decision((String)pair.h, false);
            } else if (((LinkedHashMap)recent.h).size() >= 5) {
                decision = null;
            } else {
                final String string = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue((Object)string, "toString(...)");
                ((LinkedHashMap)recent.h).put(key, new Pair(elapsedRealtime, string));
                decision = new Decision(string, true);
            }
        }
        if (decision == null) {
            return null;
        }
        final long now = System.currentTimeMillis();
        // Only first-seen errors start background work. That work receives the wall-clock time,
        // not elapsedRealtime.
        if (decision.fresh) {
            this.executor.execute(new TaskRunnable(this, decision, now, playbackErrorContext, t, 2));
        }
        // For example, the id "123e4567-e89b-12d3-a456-426614174000" loses its dashes, is cut to
        // its first 12 characters, and is upper-cased to "123E4567E89B".
        final String upperCase = kotlin.text.StringsKt.take(kotlin.text.StringsKt.replace(decision.id, "-", "", false), 12).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue((Object)upperCase, "toUpperCase(...)");
        return upperCase;
    }

    public final void scheduleRetry(final long minDelayMs) {
        if (!this.enabled) {
            return;
        }
        // The delay is the larger of minDelayMs and the time left until retryDeadline. For
        // example, minDelayMs 1000 with the deadline 5000 ms away gives 5000. A deadline already
        // in the past gives a negative value, so minDelayMs wins.
        final long max = Math.max(minDelayMs, this.retryDeadline - SystemClock.elapsedRealtime());
        final ScheduledFuture current = this.pendingRetry;
        // A retry that is not done yet wins. This call's delay is then discarded, not merged into
        // the pending one.
        if (current != null && !current.isDone()) {
            return;
        }
        this.pendingRetry = this.executor.schedule((Runnable)new DispatchTask(9, this), max, TimeUnit.MILLISECONDS);
    }
}
