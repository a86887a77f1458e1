/*
 * Runs one of three crash-monitor jobs, chosen by kind. Kind 0 sends up to four stored crash
 * reports and adjusts the flush interval. Kind 1 records exit reasons and starts flushing. The
 * default kind publishes a small JSON summary of the current crash context as the process state
 * summary. All three read and write fields of the shared CrashMonitor, and they catch errors in
 * optional steps rather than throwing them.
 */
package app.ui;

import android.app.ActivityManager;

import app.result.Failure;
import app.series.AckResult;
import app.series.CancelableScope;
import app.series.CrashContext;
import app.series.CrashReport;
import app.series.SyncResult;
import app.support.CommonUtils;
import app.sync.ListUtils;
import com.google.ads.interactivemedia.v3.impl.u_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final CrashMonitor target;

    public WorkerTask(CrashMonitor crashMonitor, int kind) {
        this.kind = kind;
        this.target = crashMonitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CrashMonitor crashMonitor = this.target;
                // compareAndSet lets only one flush run at a time; a concurrent run finds the flag
                // true and returns. The flag is cleared in finally.
                if (crashMonitor.started && crashMonitor.startupChecked.compareAndSet(false, true)) {
                    // The default wait before the next flush is the current interval, which a
                    // server backoff or the 5000 ms success delay below may replace.
                    long delay = crashMonitor.flushIntervalMs;
                    try {
                        // At most four entries are sent per run; the rest wait for the reschedule
                        // in finally.
                        List<CrashReport> pending = (List<CrashReport>) ListUtils.take(crashMonitor.outbox.loadEntries(), 4);
                        for (CrashReport report : pending) {
                            // If the monitor is stopped, the loop ends before the next report.
                            if (!crashMonitor.started) {
                                break;
                            }
                            // Reports older than 30 days are dropped instead of sent
                            if (System.currentTimeMillis() - report.occurredAt > 2592000000L) {
                                crashMonitor.outbox.removeEntry(report.reportId);
                                continue;
                            }
                            CancelableScope scope = new CancelableScope();
                            // activeSession exposes the running scope only for the duration of one
                            // send.
                            crashMonitor.activeSession = scope;
                            SyncResult result = (SyncResult) scope.execute(new CrashReportTask(crashMonitor, report, 0));
                            Number backoffMs = result.retryAfterMillis;
                            if (backoffMs != null) {
                                // A server-provided retry delay is clamped to between 30 s and 24
                                // h, so 10000 becomes 30000.
                                delay = CommonUtils.clampLong(backoffMs.longValue(), 30000L, 86400000L);
                            }
                            crashMonitor.activeSession = null;
                            // On RETRY the interval doubles, capped at 600000 ms, and the batch
                            // stops: 30000, 60000, 120000, 240000, 480000, then 600000. delay
                            // keeps any server backoff.
                            if (result.state == AckResult.RETRY) {
                                long doubled = crashMonitor.flushIntervalMs * 2;
                                if (doubled > 600000L) {
                                    doubled = 600000L;
                                }
                                crashMonitor.flushIntervalMs = doubled;
                                break;
                            }
                            // Any other result resets the interval to 30 s and starts the next run
                            // 5 s later, overriding any server backoff.
                            crashMonitor.flushIntervalMs = 30000L;
                            delay = 5000L;
                        }
                    } catch (Exception e) {
                        // Any exception during the batch doubles the interval under the same
                        // 600000 ms cap.
                        long doubled = crashMonitor.flushIntervalMs * 2;
                        if (doubled > 600000L) {
                            doubled = 600000L;
                        }
                        crashMonitor.flushIntervalMs = doubled;
                    } finally {
                        crashMonitor.activeSession = null;
                        crashMonitor.startupChecked.set(false);
                        // Reschedules only while started and while entries remain. If loading the
                        // entries fails, nothing is scheduled.
                        if (crashMonitor.started) {
                            boolean moreToSend;
                            try {
                                moreToSend = !crashMonitor.outbox.loadEntries().isEmpty();
                            } catch (Throwable e) {
                                u_2.f(e);
                                moreToSend = false;
                            }
                            if (moreToSend) {
                                crashMonitor.rescheduleFlush(delay);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                CrashMonitor crashMonitor = this.target;
                try {
                    // Failures here are swallowed so that flush scheduling below still happens.
                    crashMonitor.recordExitReasons();
                } catch (Throwable e) {
                    u_2.f(e);
                }
                crashMonitor.scheduleFlush();
                // scheduleFlush is followed by rescheduleFlush with a fixed 5000 ms delay.
                crashMonitor.rescheduleFlush(5000L);
                return;
            }
            default: {
                CrashMonitor crashMonitor = this.target;
                // Cleared before the summary is built, so it stays false even when the work below
                // throws.
                crashMonitor.flushScheduled.set(false);
                try {
                    Object current = ((AtomicReference) crashMonitor.store.h).get();
                    Intrinsics.checkNotNullExpressionValue(current, "get(...)");
                    CrashContext crashContext = (CrashContext) current;
                    // The keys v, c, s, p and q carry a fixed version string, the constant 133,
                    // and the context's screen, phase and sequence.
                    String jsonString = new JSONObject().put("v", "1.0.0").put("c", 133).put("s", crashContext.screen).put("p", crashContext.phase).put("q", crashContext.sequence).toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
                    byte[] utf8Bytes = jsonString.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(utf8Bytes, "getBytes(...)");
                    // The process state summary is limited to 128 bytes
                    if (utf8Bytes.length <= 128) {
                        // An oversized summary is skipped without error, and any exception from
                        // the system call is caught below.
                        crashMonitor.context.getSystemService(ActivityManager.class).setProcessStateSummary(utf8Bytes);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    u_2.f(e);
                    return;
                }
            }
        }
    }
}
