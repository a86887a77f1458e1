/*
 * Keeps the app's current crash context and a file-backed outbox of crash reports in the no-backup
 * directory "crash-reports". On API 30 and above, recordExitReasons turns each new exit that the
 * system recorded for the main process into a CrashReport in the outbox, and keeps the ids it has
 * handled in shared preferences. recordEvent swaps a fresh context into the atomic reference held
 * by store, then calls scheduleFlush, which queues one WorkerTask 750 ms later on the
 * single-thread executor. rescheduleFlush replaces the scheduled WorkerTask once started is set,
 * and CrashReportTask sends outbox entries and removes them.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.ads.interactivemedia.v3.internal.S4;

import app.dispatch2.ExitInfoCompat;
import app.dispatch2.DispatchThreadFactory;
import app.series.CancelableScope;
import app.series.CrashContext;
import app.series.CrashReport;
import app.series.ErrorReport;
import app.util2.MediaUtils;
import kotlin.text.Charsets;
import K1.Failure;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitor {
    public final Context context;
    public final S4 store;
    public final JsonFileCache outbox;
    public final K1.d_2 exitTracker;
    public final K1.d_2 sessionTracker;
    public final ScheduledExecutorService executor;
    public final AtomicBoolean flushScheduled;
    public final AtomicBoolean startupChecked;
    public volatile CancelableScope activeSession;
    public volatile boolean started;
    public long flushIntervalMs;
    public ScheduledFuture scheduledFlush;

    public CrashMonitor(Context context) {
        this.context = context;
        this.store = new S4(6);
        this.outbox = new JsonFileCache(new File(context.getNoBackupFilesDir(), "crash-reports"), 1);
        this.executor = Executors.newSingleThreadScheduledExecutor(new DispatchThreadFactory(3));
        this.flushScheduled = new AtomicBoolean(false);
        this.startupChecked = new AtomicBoolean(false);
        this.flushIntervalMs = 30000L;
        ServiceFactory exitFactory = new ServiceFactory(this, 0);

        this.exitTracker = new K1.d_2(exitFactory);
        ServiceFactory serviceFactory = new ServiceFactory(this, 1);

        this.sessionTracker = new K1.d_2(serviceFactory);
    }

    public final void recordExitReasons() {
        // ApplicationExitInfo exists only from API 30, so older devices record nothing here.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ljl_hongguotv_crash_seen", 0);
        // Handled exit ids are stored as one comma-separated string under "seen", and blank
        // pieces, such as those split from an empty value, are dropped before the set is built.
        String value = sharedPreferences.getString("seen", "");
        Iterable seenParts = kotlin.text.StringsKt.split(value == null ? "" : value, new char[]{','}, false, 0);
        ArrayList seenList = new ArrayList<>();
        for (Object part : seenParts) {
            if (!kotlin.text.StringsKt.isBlank((String) part)) {
                seenList.add(part);
            }
        }
        Set seen = L1.j_2.g0(seenList);
        JsonFileCache outbox = this.outbox;
        // The times of outbox reports whose source is "exception" are collected so that a java
        // exit duplicating one of them can be skipped.
        ArrayList loadEntries = outbox.loadEntries();
        ArrayList exceptionReports = new ArrayList<>();
        for (Object entry : loadEntries) {
            if (((CrashReport) entry).source.equals("exception")) {
                exceptionReports.add(entry);
            }
        }
        ArrayList exceptionTimes = new ArrayList<>(L1.l_2.F(exceptionReports));
        for (CrashReport crashReport : (ArrayList<CrashReport>) exceptionReports) {
            exceptionTimes.add(Long.valueOf(crashReport.occurredAt));
        }
        long currentTimeMillis = System.currentTimeMillis();
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        String packageName = context.getPackageName();
        Iterable exitReasons = ExitInfoCompat.historicalReasons(activityManager, packageName);
        ArrayList ownExits = new ArrayList<>();
        for (Object exit : exitReasons) {
            // Only exits whose process name equals the package name are kept, so the app's other
            // processes are ignored.
            if (Intrinsics.areEqual(((ApplicationExitInfo) exit).getProcessName(), context.getPackageName())) {
                ownExits.add(exit);
            }
        }

        for (ApplicationExitInfo applicationExitInfo : (ArrayList<ApplicationExitInfo>) ownExits) {
            String kind;
            // Reasons 2 to 7 and 9 map to a kind; any other reason is skipped without being marked
            // seen, so each run checks it and skips it again.
            switch (applicationExitInfo.getReason()) {
                case 2:
                    kind = "signal";
                    break;
                case 3:
                    kind = "low_memory";
                    break;
                case 4:
                    kind = "java";
                    break;
                case 5:
                    kind = "native";
                    break;
                case 6:
                    kind = "anr";
                    break;
                case 7:
                case 9:
                    kind = "system";
                    break;
                default:
                    kind = null;
                    break;
            }
            if (kind == null) {
                continue;
            }
            // The id is built from timestamp, pid, reason and status, as in "exit:5000:1234:4:0",
            // so the same exit yields the same name-based UUID on every run.
            byte[] bytes = ("exit:" + applicationExitInfo.getTimestamp() + ":" + applicationExitInfo.getPid() + ":"
                    + applicationExitInfo.getReason() + ":" + applicationExitInfo.getStatus()).getBytes(Charsets.UTF_8);
            // Stable id per exit, so that each one is reported only once
            String exitId = UUID.nameUUIDFromBytes(bytes).toString();
            if (seen.contains(exitId)) {
                continue;
            }
            // An exit more than 30 days old (2,592,000,000 ms) or more than 5 minutes (300,000 ms)
            // ahead of the clock is marked seen without a report, so an exit 31 days old is
            // dropped for good.
            if (currentTimeMillis - applicationExitInfo.getTimestamp() > 2592000000L
                    || applicationExitInfo.getTimestamp() > 300000 + currentTimeMillis) {
                seen.add(exitId);
                continue;
            }
            // A java exit close to an already recorded exception is the same crash
            if (kind.equals("java") && !exceptionTimes.isEmpty()) {
                boolean matched = false;
                for (Object time : exceptionTimes) {
                    // An exception at 100,000 ms and a java exit at 103,000 ms differ by 3,000,
                    // which is under the 5,000 ms window, so they match; an exit at 106,000 ms
                    // would not.
                    if (Math.abs(((Number) time).longValue() - applicationExitInfo.getTimestamp()) < 5000L) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    seen.add(exitId);
                    continue;
                }
            }
            CrashContext crashContext = new CrashContext(12);
            String version = "";
            long versionCode = 0L;
            String appVersion;
            long appVersionCode;
            try {
                byte[] processStateSummary = applicationExitInfo.getProcessStateSummary();
                String stringFrom = processStateSummary != null ? new String(processStateSummary, Charsets.UTF_8) : null;
                // A missing summary becomes an empty string, which JSONObject rejects, so the
                // catch leaves the version empty, its code at 0 and the default context in place.
                JSONObject jSONObject = new JSONObject(stringFrom == null ? "" : stringFrom);
                appVersionCode = jSONObject.getLong("c");
                appVersion = jSONObject.getString("v");
                // The version is kept only if its code lies in 1 to 133 and its name is three
                // dot-separated numbers: c=120 with v="2.4.1" is kept, while c=200 or v="2.4"
                // clears both to "" and 0.
                if (1L <= appVersionCode && appVersionCode < 134L) {
                    Pattern patternCompile = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+");
                    if (!patternCompile.matcher(appVersion).matches()) {
                        appVersion = "";
                        appVersionCode = 0L;
                    }
                } else {
                    appVersion = "";
                    appVersionCode = 0L;
                }
                version = appVersion;
                versionCode = appVersionCode;
                // The context is rebuilt from keys s, p and q with an empty trail; if one of them
                // is missing, the throw reaches the catch, which keeps the version already checked
                // above.
                JSONObject put = new JSONObject().put("screen", jSONObject.getString("s"))
                        .put("phase", jSONObject.getString("p")).put("sequence", jSONObject.getLong("q"))
                        .put("trail", new JSONArray());
                crashContext = MediaUtils.parseEvent(put);
            } catch (Throwable th) {
                appVersion = version;
                com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                appVersionCode = versionCode;
            }
            Object trace;
            try {
                InputStream traceInputStream = applicationExitInfo.getTraceInputStream();
                if (traceInputStream != null) {
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bArr = new byte[4096];
                        // Read at most 64 KiB of the trace
                        while (byteArrayOutputStream.size() < 65536) {
                            // Each read asks for no more than the room that is left, so at 64,000
                            // bytes the next read requests at most 1,536 and the buffer stops at
                            // exactly 65,536 bytes.
                            int read = traceInputStream.read(bArr, 0, Math.min(4096, 65536 - byteArrayOutputStream.size()));
                            if (read < 0) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
                        }
                        e2.e_2 namePattern = ErrorReport.QUALIFIED_NAME_PATTERN;
                        String str10 = byteArrayOutputStream.toString("UTF-8");
                        trace = ErrorReport.clean(d2.l_2.D(d2.l_2.G(d2.l_2.F(d2.l_2.G(new L1.i_2(3, str10), 1000),
                                new LineFilter(16)), 100), "\n"));
                    } catch (Throwable th) {
                        // On a failed read the stream is closed with the error attached, and the
                        // error is rethrown to the outer catch.
                        MediaUtils.closeFinally(traceInputStream, th);
                        throw th;
                    }
                    traceInputStream.close();
                } else {
                    trace = null;
                }
                if (trace == null) {
                    trace = "";
                }
            } catch (Throwable th) {
                trace = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
            }
            if (trace instanceof Failure) {
                trace = "";
            }
            String traceText = (String) trace;
            int status = applicationExitInfo.getStatus();
            // Reports from exits get the source "system", which differs from the "exception"
            // source matched above, and a negative status is stored as 0.
            outbox.save(new CrashReport(exitId, "system", kind, applicationExitInfo.getTimestamp(), appVersion, appVersionCode,
                    applicationExitInfo.getReason(), status < 0 ? 0 : status, "", traceText, crashContext));
            seen.add(exitId);
        }
        // commit writes synchronously, so ids added in this run, including those of skipped old
        // exits, are not handled again on the next run.
        sharedPreferences.edit().putString("seen", L1.j_2.U(L1.j_2.b0(128, L1.j_2.e0(seen)), ",", null, 62)).commit();
    }

    public final void recordEvent(String screen, String phase, Long sequence) {
        long sequence2;
        S4 store = this.store;
        Object obj = ((AtomicReference) store.h).get();
        CrashContext crashContext = (CrashContext) obj;
        // An explicit sequence wins; otherwise the current sequence carries over on the same
        // screen and resets on a new one, so a context on screen A at 7 yields 7 for A and 0 for
        // any other screen.
        if (sequence != null) {
            sequence2 = sequence;
        } else if (Intrinsics.areEqual(crashContext.screen, screen)) {
            sequence2 = crashContext.sequence;
        } else {
            sequence2 = 0L;
        }

        AtomicReference reference = (AtomicReference) store.h;
        // The screen and phase must be in the allowed sets and the sequence must lie in 0 to 2^53
        // - 1; anything else throws before the context changes.
        if (!CrashContext.screens.contains(screen) || !CrashContext.phases.contains(phase) || 0L > sequence2 || sequence2 >= 9007199254740992L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        while (true) {
            CrashContext current = (CrashContext) reference.get();
            // Each new context extends the previous context's trail with an entry of the screen, a
            // dot and the phase, using L1.j_2 with the count 12.
            CrashContext next = new CrashContext(screen, phase, sequence2, L1.j_2.b0(12, L1.j_2.Y(current.trail, screen + "." + phase)));
            do {
                // If another thread swapped the context first, compareAndSet fails and the inner
                // loop ends because the reference no longer holds current; the outer loop then
                // rebuilds next from the newer context, so that thread's trail entry is kept.
                if (reference.compareAndSet(current, next)) {
                    scheduleFlush();
                    return;
                }
            } while (reference.get() == current);
        }
    }

    public final void scheduleFlush() {
        // While flushScheduled stays true, further events add nothing, so a burst of events
        // produces a single WorkerTask 750 ms after the first one.
        if (Build.VERSION.SDK_INT >= 30 && this.flushScheduled.compareAndSet(false, true)) {
            WorkerTask task = new WorkerTask(this, 2);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            this.executor.schedule(task, 750L, unit);
        }
    }

    /**
     * Synchronized so that cancelling and replacing scheduledFlush cannot interleave between
     * threads; calls made before started is set do nothing.
     */
    public final synchronized void rescheduleFlush(long delayMs) {
        if (!this.started) {
            return;
        }
        Future scheduledFuture = this.scheduledFlush;
        if (scheduledFuture != null) {
            // cancel(false) lets a flush that has already begun run to its end.
            scheduledFuture.cancel(false);
        }
        this.scheduledFlush = this.executor.schedule(new WorkerTask(this, 0), delayMs, TimeUnit.MILLISECONDS);
    }

}
