/*
 * Runs one of many unrelated jobs, picked by the integer kind given at construction, and casts
 * target to the type that kind expects, so each kind must be paired with the matching target.
 * CallbackHub posts kind 0 per listener to update a network tracker. Kind 8 loads library state
 * and posts the outcome back through the library's handler as a DispatchRunnable of kind 10. Kind
 * 21 counts down a latch through decrementCount. Any throwable from a branch, checked or not,
 * leaves run unchanged through sneakyThrow.
 */
package app.dispatch2;

import app.concurrent.CountdownLatch;
import app.connectivity.PeriodicCheck;
import app.connectivity.RefreshTarget;
import app.dispatch.ApiHelpers;
import app.dispatch.DispatchRunnable;
import app.events.EventDispatcher;
import app.events.PlaybackEvent;
import app.network.Call;
import app.player.InvalidatableView;
import app.player.TextureController;
import app.player.ViewController;
import app.playback.AppComponent;
import app.playback.PlayerCallback;
import app.playback.PlayerInternalHandler;
import app.playback.PlayerMessageException;
import app.playback.PlayerSessionHolder;
import app.playback.PlayerState;
import app.series.CacheKey;
import app.result.Failure;
import app.series.AckResult;
import app.series.CancelableScope;
import app.series.CatalogPage;
import app.series.DebouncedWriteQueue;
import app.series.LibraryStore;
import kotlin.Triple;
import app.series.LocalServer;
import app.series.PlaybackErrorReport;
import app.series.SeriesLibrary;
import app.series.SyncResult;
import app.service.CounterHolder;
import app.service.ServiceHolder;
import app.surface.SurfaceHolderState;
import app.sync.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.ListUtils;
import app.text.StringUtils;
import app.tracking.ListenerOwner;
import app.tracking.NetworkStateTracker;
import app.tracking.ResponseCache;
import app.ui.AdConfigLoader;
import app.ui.ConnectionHolder;
import app.ui.DelayedJob;
import app.ui.DetailHost;
import app.ui.ErrorReportTask;
import app.ui.ExitRecord;
import app.ui.BookLibrary;
import app.ui.LocalizedStrings;
import app.ui.PlaybackErrorReporter;
import app.ui.SharedState;
import app.ui.VideoAdController;
import app.ui.AccountSync;
import util.CommonUtils;
import app.util2.MediaUtils;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;

import com.lordavio.tv.LordavioApplication;
import com.lordavio.tv.R;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 24 each have one, and any other value makes run do
     * nothing.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and works on; a mismatched type fails with
     * ClassCastException when run executes, not at construction.
     */
    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always builds a kind 18 task; playerCallback is neither stored nor used, only the handler
     * whose message is delivered.
     */
    public DispatchTask(PlayerCallback playerCallback, PlayerInternalHandler playerInternalHandler) {
        this.kind = 18;
        this.target = playerInternalHandler;
    }

    @Override
    public void run() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // The owner is held weakly, so it may have been collected since
                        // CallbackHub posted this task, and then nothing happens.
                        ListenerRef listenerRef = (ListenerRef) this.target;
                        ListenerOwner listenerOwner = (ListenerOwner) listenerRef.listenerRef.get();
                        if (listenerOwner != null) {
                            // Reads the hub's current version under its lock rather than the value
                            // at posting time, so when two notifications race, both tasks apply
                            // the later one.
                            int version = listenerRef.owner.getVersion();
                            NetworkStateTracker networkStateTracker = listenerOwner.tracker;
                            synchronized (networkStateTracker) {
                                int lastType = networkStateTracker.lastType;
                                // Work is done only when no type is recorded yet (lastType 0) or
                                // forceRefresh is set, and then only when the type changed or no
                                // country code is known.
                                if (lastType == 0 || networkStateTracker.forceRefresh) {
                                    if (lastType != version || networkStateTracker.countryCode == null) {
                                        networkStateTracker.lastType = version;
                                        // Versions 1, 0 and 8 stop after updating lastType, so the
                                        // country lookup, the sample and the cache reset below are
                                        // skipped for them.
                                        if (version != 1 && version != 0 && version != 8) {
                                            if (networkStateTracker.countryCode == null) {
                                                Context context = networkStateTracker.context;
                                                String deviceInfo = DeviceInfo.SUMMARY;
                                                String countryCode;
                                                TelephonyManager telephonyManager;
                                                String networkCountryIso;
                                                // The telephony network country is used when a
                                                // context and the phone service exist and its ISO
                                                // string is non-empty; otherwise the default
                                                // locale's country is used, so an empty ISO value
                                                // still yields a code.
                                                if (context != null
                                                        && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                        != null
                                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                                    countryCode = StringUtils.toCountryCode(networkCountryIso);
                                                } else {
                                                    countryCode = StringUtils.toCountryCode(Locale.getDefault().getCountry());
                                                }
                                                // Stored on the tracker, so the lookup only happens
                                                // while countryCode is null.
                                                networkStateTracker.countryCode = countryCode;
                                            }
                                            networkStateTracker.currentKind = networkStateTracker.kindFor(version);
                                            long jElapsedRealtime = SystemClock.elapsedRealtime();
                                            // The first sample (sampleCount 0) records 0 ms and
                                            // later ones record the gap since lastSampleTime; for
                                            // example, lastSampleTime 10000 and now 12500 give
                                            // 2500, narrowed to int. Pending bytes are recorded
                                            // with the new kind.
                                            networkStateTracker.record(networkStateTracker.sampleCount > 0 ? (int) (jElapsedRealtime - networkStateTracker.lastSampleTime) : 0, networkStateTracker.pendingBytes, networkStateTracker.currentKind);
                                            // Counters are reset only after recording, so the next
                                            // sample measures traffic since this change alone.
                                            networkStateTracker.lastSampleTime = jElapsedRealtime;
                                            networkStateTracker.pendingBytes = 0L;
                                            networkStateTracker.pendingRx = 0L;
                                            networkStateTracker.pendingTx = 0L;
                                            // The cache is emptied on every change that reaches
                                            // here, with its index reset to -1 and its hit and
                                            // miss counts to 0.
                                            ResponseCache responseCache = networkStateTracker.cache;
                                            responseCache.entries.clear();
                                            responseCache.index = -1;
                                            responseCache.hits = 0;
                                            responseCache.misses = 0;
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                case 1:
                    ((DetailHost) this.target).layoutListener.run();
                    return;
                case 2:
                    {
                        AccountSync watchHistorySync = (AccountSync) this.target;
                        // The stored time is replaced by Long.MAX_VALUE before sync(true, false)
                        // runs, so any check comparing a clock against nextRunAt finds nothing
                        // due.
                        watchHistorySync.nextRunAt = Long.MAX_VALUE;
                        watchHistorySync.sync(true, false);
                        return;
                    }
                case 3:
                    {
                        AdConfigLoader adConfigLoader = (AdConfigLoader) this.target;
                        // The config is dropped and listeners are told only when it is no longer
                        // fresh; a fresh config is left untouched.
                        if (!adConfigLoader.isConfigFresh()) {
                            adConfigLoader.config = null;
                            adConfigLoader.notifyListeners();
                        }
                        return;
                    }
                case 4:
                    ((ConnectionHolder) this.target).apiClient.close();
                    return;
                case 5:
                    {
                        DelayedJob delayedJob = (DelayedJob) this.target;
                        // The job restarts with an empty item list and no delay.
                        delayedJob.items = EmptyLists.EMPTY;
                        delayedJob.delayMs = 0L;
                        delayedJob.start();
                        return;
                    }
                case 6:
                    {
                        LordavioApplication lordavioApplication = (LordavioApplication) this.target;
                        // Checked when the task runs, so an activity started after this task was
                        // queued keeps the application active.
                        if (lordavioApplication.startedActivities.isEmpty()) {
                            lordavioApplication.setActive(false);
                        }
                        return;
                    }
                case 7:
                    ((VideoAdController) this.target).updateProgress();
                    return;
                case 8:
                    {
                        BookLibrary libraryDao = (BookLibrary) this.target;
                        Object result;
                        try {
                            // openQueues is copied under its lock so that the waits below happen
                            // without holding it, and other threads can add queues meanwhile.
                            ArrayList arrayList = BookLibrary.openQueues;
                            Iterable queues;
                            synchronized (arrayList) {
                                queues = CollectionsKt.toList(arrayList);
                            }
                            for (Object item : queues) {
                                DebouncedWriteQueue queue = (DebouncedWriteQueue) item;
                                // Each queue's executor gets up to 30 seconds to finish. The first
                                // that does not aborts the whole load with an
                                // IllegalStateException, and the outer catch turns that into the
                                // posted result.
                                if (!queue.executor.awaitTermination(30L, TimeUnit.SECONDS)) {
                                    throw new IllegalStateException(LocalizedStrings.getFormattedString(R.string.library_write_timeout).toString());
                                }
                            }
                            ArrayList arrayList2 = BookLibrary.openQueues;
                            synchronized (arrayList2) {
                                // Only the queues waited on are removed; any added during the wait
                                // stay listed.
                                arrayList2.removeAll(CollectionUtils.asCollection(queues));
                            }
                            SeriesLibrary libraryState;
                            try {
                                Map values = ((LibraryStore) libraryDao.store.getValue()).load();
                                Object accountMarks = values.get("accountMarks");
                                String marksJson;
                                // A missing or non-string accountMarks value is parsed as "{}".
                                if (accountMarks instanceof String) {
                                    marksJson = (String) accountMarks;
                                } else {
                                    marksJson = null;
                                }
                                libraryDao.marks = com.google.ads.interactivemedia.v3.impl.u_2.i(marksJson == null ? "{}" : marksJson);
                                Object syncJournal = values.get("syncJournal");
                                libraryDao.reportBuffer = DataParsers.parseSyncState(syncJournal instanceof String ? (String) syncJournal : null);
                                libraryState = util.CommonUtils.parseProgress(values);
                            } catch (Exception e) {
                                // Any failure reading or parsing the store is rethrown with a
                                // localized message and the original cause.
                                throw new IllegalStateException(LocalizedStrings.getFormattedString(R.string.library_read_failed), e);
                            }
                            // Legacy values are read from prefs once, and home pages are read from
                            // and written to homePrefs, so each page moves from the old store to
                            // the new one.
                            Map<String, ?> legacyValues = ((SharedPreferences) libraryDao.prefs.getValue()).getAll();
                            long currentTimeMillis = System.currentTimeMillis();
                            Map snapshots = new LinkedHashMap<>();
                            Map savedTimes = new LinkedHashMap<>();
                            SharedPreferences.Editor editor = ((SharedPreferences) libraryDao.homePrefs.getValue()).edit();
                            ArrayList migratedKeys = new ArrayList<>();
                            // For each CacheKey the homePrefs copy wins; the legacy copy is used
                            // only when homePrefs has none, and the empty string when neither
                            // exists.
                            for (Object entry : app.series.CacheKey.all) {
                                app.series.CacheKey page = (app.series.CacheKey) entry;
                                String key = "home-" + page.key;
                                Object legacyValue = legacyValues.get(key);
                                String legacyJson;
                                if (legacyValue instanceof String) {
                                    legacyJson = (String) legacyValue;
                                } else {
                                    legacyJson = null;
                                }
                                String json = ((SharedPreferences) libraryDao.homePrefs.getValue()).getString(key, null);
                                if (json == null) {
                                    if (legacyJson == null) {
                                        json = "";
                                    } else {
                                        json = legacyJson;
                                    }
                                }
                                // Parsed against the current time; a null snapshot leaves the page
                                // out of both maps.
                                CatalogPage snapshot = ApiHelpers.parseCachedItems(currentTimeMillis, json);
                                if (snapshot != null) {
                                    snapshots.put(page, snapshot);
                                    // savedAt must be a long in the stored JSON; if it is missing,
                                    // JSONObject throws and the whole load fails.
                                    savedTimes.put(page, new JSONObject(json).getLong("savedAt"));
                                    // The JSON is written to homePrefs only when homePrefs lacks
                                    // the key, so existing copies are never overwritten.
                                    if (!((SharedPreferences) libraryDao.homePrefs.getValue()).contains(key)) {
                                        editor.putString(key, json);
                                    }
                                }
                                // Every key with a legacy value is queued for removal, whether or
                                // not its snapshot parsed.
                                if (legacyJson != null) {
                                    migratedKeys.add(key);
                                }
                            }
                            // legacy entries are removed only once the copies are committed
                            if (!migratedKeys.isEmpty() && editor.commit()) {
                                // Because && short-circuits, editor.commit runs only when some key
                                // had a legacy value, and legacy keys are removed only if that
                                // commit reports success.
                                SharedPreferences.Editor legacyEditor = ((SharedPreferences) libraryDao.prefs.getValue()).edit();
                                for (String key : (ArrayList<String>) migratedKeys) {
                                    legacyEditor.remove(key);
                                }
                                legacyEditor.commit();
                            }
                            // Both maps are LinkedHashMaps keyed by CacheKey, so they keep the
                            // order of CacheKey.all.
                            result = new Triple(libraryState, snapshots, savedTimes);
                        } catch (Throwable th) {
                            // Any throwable above, such as a queue timeout, a read failure or a
                            // JSON error, replaces the Triple with the value u_2.f returns for it.
                            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                        }
                        // Success and failure are both posted through libraryDao.handler as a kind
                        // 10 DispatchRunnable, so each run reports back exactly once.
                        libraryDao.handler.post(new DispatchRunnable(10, libraryDao, result));
                        return;
                    }
                case 9:
                    {
                        PlaybackErrorReporter playbackErrorReporter = (PlaybackErrorReporter) this.target;
                        playbackErrorReporter.pendingRetry = null;
                        if (playbackErrorReporter.enabled) {
                            // j is the delay before the next pass: 5000 ms unless a retry or a
                            // failure changes it. At most 4 stored reports are tried per pass.
                            long j = 5000L;
                            try {
                                for (Object item : CollectionsKt.take(playbackErrorReporter.errorStore.loadEntries(), 4)) {
                                    PlaybackErrorReport playbackErrorReport = (PlaybackErrorReport) item;
                                    // Disabling mid-batch stops at the next report. The finally
                                    // block still runs but does not reschedule, because enabled is
                                    // false.
                                    if (!playbackErrorReporter.enabled) {
                                        return;
                                    }
                                    // reports older than 30 days are dropped
                                    if (System.currentTimeMillis() - playbackErrorReport.occurredAt > 2592000000L) {
                                        playbackErrorReporter.errorStore.removeEntry(playbackErrorReport.reportId);
                                        continue;
                                    }
                                    // listener holds a fresh CancelableScope only while this
                                    // report is sent and is cleared right after.
                                    SyncResult syncResult = (SyncResult) (playbackErrorReporter.listener = new CancelableScope()).execute(new ErrorReportTask(playbackErrorReporter, playbackErrorReport, 0));
                                    playbackErrorReporter.listener = null;
                                    // On RETRY the wait is the server's retryAfterMillis or, if
                                    // that is absent, the current backoff. The backoff then
                                    // doubles up to 600000 ms: for example, 30000 waits 30000 and
                                    // becomes 60000, while 400000 becomes 600000. The batch stops
                                    // here.
                                    if (syncResult.state == AckResult.RETRY) {
                                        Long l = syncResult.retryAfterMillis;
                                        if (l != null) {
                                            j = l;
                                        } else {
                                            j = playbackErrorReporter.retryDelayMs;
                                        }
                                        long doubled = playbackErrorReporter.retryDelayMs * 2;
                                        playbackErrorReporter.retryDelayMs = doubled > 600000L ? 600000L : doubled;
                                        break;
                                    }
                                    // Any other state resets the backoff to 30000 ms and clears
                                    // the deadline before the next report.
                                    playbackErrorReporter.retryDelayMs = 30000L;
                                    playbackErrorReporter.retryDeadline = 0L;
                                }
                            } catch (Exception e) {
                                // An exception while loading or sending waits the current backoff
                                // and doubles it, with the same 600000 ms cap.
                                j = playbackErrorReporter.retryDelayMs;
                                long doubled = 2 * j;
                                playbackErrorReporter.retryDelayMs = doubled > 600000L ? 600000L : doubled;
                            } finally {
                                playbackErrorReporter.listener = null;
                                // A deadline is recorded only for waits longer than the 5000 ms
                                // default, so a pass that ended without a retry or an exception
                                // leaves it as it was.
                                if (j > 5000L) {
                                    playbackErrorReporter.retryDeadline = SystemClock.elapsedRealtime() + j;
                                }
                                if (playbackErrorReporter.enabled) {
                                    Object hasPending;
                                    try {
                                        // Another pass is scheduled after j ms only while reports
                                        // remain; if reloading them gives a Failure, that counts
                                        // as none left.
                                        hasPending = !playbackErrorReporter.errorStore.loadEntries().isEmpty();
                                    } catch (Throwable th) {
                                        hasPending = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                                    }
                                    if (hasPending instanceof Failure) {
                                        hasPending = Boolean.FALSE;
                                    }
                                    if ((Boolean) hasPending) {
                                        playbackErrorReporter.scheduleRetry(j);
                                    }
                                }
                            }
                        }
                        return;
                    }
                case 10:
                    {
                        Context context = (Context) this.target;
                        Object result;
                        try {
                            // Exit reasons are fetched for this package and kept only where the
                            // process name equals the package name, so exits of the app's other
                            // processes are dropped.
                            Iterable exitInfos = ExitInfoCompat.historicalReasons(context.getSystemService(ActivityManager.class), context.getPackageName());
                            ArrayList ownExits = new ArrayList<>();
                            for (Object exitInfo : exitInfos) {
                                if (Objects.equals(((ApplicationExitInfo) exitInfo).getProcessName(), context.getPackageName())) {
                                    ownExits.add(exitInfo);
                                }
                            }
                            // At most the first 3 matching entries become ExitRecords of reason,
                            // status and timestamp.
                            Iterable latestExits = CollectionsKt.take(ownExits, 3);
                            ArrayList records = new ArrayList<>(ListUtils.sizeOf(latestExits));
                            result = records;
                            for (Object item : latestExits) {
                                ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) item;
                                records.add(new ExitRecord(applicationExitInfo.getReason(), applicationExitInfo.getStatus(), applicationExitInfo.getTimestamp()));
                            }
                        } catch (Throwable th) {
                            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                        }
                        EmptyLists emptyList = EmptyLists.EMPTY;
                        // SharedState.items gets the records, or the empty list when the result is
                        // a Failure.
                        SharedState.items = (List) (result instanceof Failure ? emptyList : result);
                        return;
                    }
                case 11:
                    ((ViewController) this.target).refresh(false);
                    return;
                case 12:
                    ((TextureController) this.target).release();
                    return;
                case 13:
                    ((InvalidatableView) this.target).invalidate();
                    return;
                case 14:
                    {
                        LocalServer localServer = (LocalServer) this.target;
                        try {
                            // Accepts clients one at a time until stopped is set or deadlineNanos
                            // passes. An accept timeout just loops back, so both conditions are
                            // rechecked between waits.
                            while (!localServer.stopped.get() && System.nanoTime() < localServer.deadlineNanos) {
                                Socket socket;
                                try {
                                    socket = localServer.serverSocket.accept();
                                } catch (SocketTimeoutException unused) {
                                    continue;
                                }
                                // The socket being served is kept in clientSocket and cleared once
                                // it is closed.
                                localServer.clientSocket = socket;
                                try {
                                    // Each client gets a 2-second read timeout and is not handled
                                    // at all if a stop arrived during accept.
                                    socket.setSoTimeout(2000);
                                    if (!localServer.stopped.get()) {
                                        try {
                                            localServer.handle(socket);
                                        } catch (Throwable th) {
                                            // A throwable from handling one client is passed to
                                            // u_2.f and does not end the loop.
                                            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                                        }
                                    }
                                } catch (Throwable th) {
                                    // If setting the timeout fails, the socket is closed quietly
                                    // and the throwable is rethrown. An Exception then ends the
                                    // loop through the outer catch, while an Error propagates
                                    // after the finally block.
                                    MediaUtils.closeQuietly(socket, th);
                                    throw th;
                                }
                                socket.close();
                                localServer.clientSocket = null;
                            }
                        } catch (Exception e) {
                            // a failed accept or close ends this pass
                        } finally {
                            // When stopped is not set, getting here means the deadline passed or a
                            // failure occurred, so the server restarts; an explicit stop closes it
                            // instead.
                            if (!localServer.stopped.get()) {
                                localServer.restart();
                            } else {
                                localServer.close();
                            }
                        }
                        return;
                    }
                case 15:
                    {
                        Call call = (Call) this.target;
                        try {
                            // A throwable from the call is passed to u_2.f and not rethrown.
                            call.execute();
                        } catch (Throwable th) {
                            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                        }
                        return;
                    }
                case 16:
                    {
                        PlayerSessionHolder playerSessionHolder = (PlayerSessionHolder) this.target;
                        // The message is sent only while the session config is enabled.
                        if (playerSessionHolder.config.enabled) {
                            playerSessionHolder.player.engine.sendMessage(3, false);
                        }
                        return;
                    }
                case 17:
                    {
                        PlayerState playerState = (PlayerState) this.target;
                        Sink sink = playerState.sink;
                        Context context = playerState.context;
                        String deviceInfo = DeviceInfo.SUMMARY;
                        // A new audio session id is stored on the sink before the SessionTask is
                        // built with it.
                        Integer sessionId = (Integer) (sink.sessionId = ApiHelpers.getAudioManager(context).generateAudioSessionId());
                        SessionTask sessionTask = new SessionTask(sink, sessionId, 0);
                        HandlerQueue handlerQueue = (HandlerQueue) sink.handler;
                        // The task is posted only while the handler's looper thread is alive, so
                        // nothing is queued for a thread that has ended.
                        if (handlerQueue.handler.getLooper().getThread().isAlive()) {
                            handlerQueue.post(sessionTask);
                        }
                        return;
                    }
                case 18:
                    {
                        PlayerInternalHandler playerInternalHandler = (PlayerInternalHandler) this.target;
                        try {
                            // The empty synchronized block waits for any thread holding the
                            // handler's monitor. By the Java memory model it also makes that
                            // thread's writes visible before the message is delivered.
                            synchronized (playerInternalHandler) {}
                            try {
                                // release(true) runs whether or not deliver throws.
                                playerInternalHandler.receiver.deliver(playerInternalHandler.what, playerInternalHandler.payload);
                            } finally {
                                playerInternalHandler.release(true);
                            }
                            return;
                        } catch (PlayerMessageException e) {
                            // A PlayerMessageException is logged and rethrown wrapped in a
                            // RuntimeException.
                            Platform.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                            throw new RuntimeException(e);
                        }
                    }
                case 19:
                    {
                        EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                        // Sends event 1028 carrying PlaybackEvent(7) at the current position, then
                        // flushes the flusher at once.
                        eventDispatcher.dispatch(eventDispatcher.currentPosition(), 1028, new PlaybackEvent(7));
                        eventDispatcher.flusher.flush();
                        return;
                    }
                case 20:
                    {
                        PeriodicCheck periodicCheck = (PeriodicCheck) this.target;
                        // Fires once 300000 ms or more have built up: the refresh flag is set and
                        // the count restarts at 0. Below that, nothing changes.
                        if (periodicCheck.elapsedMs >= 300000L) {
                            ((RefreshTarget) periodicCheck.configHolder.target).refreshNeeded = true;
                            periodicCheck.elapsedMs = 0L;
                        }
                        return;
                    }
                case 21:
                    decrementCount();
                    return;
                case 22:
                    ((ServiceHolder) this.target).service.release();
                    return;
                // This count is decremented without any lock, unlike the latch in decrementCount.
                case 23:
                    ((CounterHolder) this.target).count--;
                    return;
                case 24:
                    {
                        SurfaceHolderState surfaceHolderState = (SurfaceHolderState) this.target;
                        Surface surface = surfaceHolderState.surface;
                        // Every component's renderer is detached from the surface before the
                        // surface is released.
                        if (surface != null) {
                            Iterator it2 = surfaceHolderState.components.iterator();
                            while (it2.hasNext()) {
                                ((AppComponent) it2.next()).renderer.setOutputSurface(null);
                            }
                        }
                        // The texture is released even when no surface exists.
                        SurfaceTexture surfaceTexture = surfaceHolderState.surfaceTexture;
                        if (surfaceTexture != null) {
                            surfaceTexture.release();
                        }
                        if (surface != null) {
                            surface.release();
                        }
                        // Both fields are nulled, so running this again finds nothing to release.
                        surfaceHolderState.surfaceTexture = null;
                        surfaceHolderState.surface = null;
                        return;
                    }
                default:
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not, because run
            // cannot declare checked exceptions; nothing is wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Counts the latch down by one under its lock and does nothing once done is set. Reaching 0
     * signals. Going below 0, for example from 0 to -1 on an extra call, stores an
     * IllegalStateException as failure and does not signal. The inner lock on the same object is
     * reentrant, so it cannot deadlock.
     */
    private final void decrementCount() {
        CountdownLatch countdownLatch = (CountdownLatch) this.target;
        synchronized (countdownLatch.lock) {
            if (!countdownLatch.done) {
                long j = countdownLatch.count - 1;
                countdownLatch.count = j;
                if (j <= 0) {
                    if (j < 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (countdownLatch.lock) {
                            countdownLatch.failure = illegalStateException;
                        }
                    } else {
                        countdownLatch.signal();
                    }
                }
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is. The RuntimeException return
        // type is never produced and only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
