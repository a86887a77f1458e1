/*
 * Application class that records which activities are started and switches a group of background
 * services between running and stopped as the app enters or leaves the foreground. On creation it
 * installs a crash monitor in front of any existing default uncaught-exception handler, creates a
 * playback error reporter and begins periodic ad-config loading. setActive is the only place the
 * started flag changes. It drives the crash monitor, error reporter, config sync, config loader
 * and report job, and then tells registered listeners the new state. The placement queries read
 * that flag and the loader's config, and return the ad sources that the account store allows.
 */
package com.lordavio.tv;

import app.common.LoadAction;

import app.ui.WebHelper;
import app.ui.CrashKiller;
import app.ui.WorkerTask;
import app.ui.AppServiceFactory;
import app.ui.CrashMonitor;
import app.ui.ActionCallback;
import app.ui.ErrorReporter;
import app.ui.AdConfigLoader;
import app.ui.ConfigSync;
import app.ui.DeferredAction;
import app.ui.PlaybackErrorReporter;
import app.ui.SharedState;
import app.ui.DelayedJob;
import app.ui.AccountStore;
import app.ui.LocalizedStrings;

import app.series.AdSource;
import app.series.CancelableScope;
import app.series.ReportingExceptionHandler;
import app.series.OnceGate;
import app.series.AdConfig;
import app.series.AdPlacement;
import app.series.AdFormat;

import app.lazy.LazyValue;

import app.sync.EmptyLists;

import app.callback.Action;
import app.callback.ResultCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.calls.PendingCall;

import app.dispatch2.DispatchTask;

import app.sync.ListUtils;

public final class LordavioApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final int INITIAL_MODE;
    public final Handler mainHandler;
    /**
     * Identity-keyed, so activities are compared by reference rather than by equals. An activity
     * is added when it starts and removed when it stops or is destroyed.
     */
    public final Set startedActivities;
    /**
     * True while the app counts as being in the foreground. It is assigned only in setActive and
     * is checked by both placement queries.
     */
    public boolean started;
    /**
     * Each service is built on its first get(), not at construction. The casts elsewhere show that
     * index 0 yields a ConfigSync, 1 a DelayedJob and 3 an AdConfigLoader.
     */
    public final LazyValue uploadScheduler = new LazyValue(new AppServiceFactory(this, 0));
    public final LazyValue reportScheduler = new LazyValue(new AppServiceFactory(this, 1));
    public final LazyValue bidScheduler = new LazyValue(new AppServiceFactory(this, 2));
    public final LazyValue pingScheduler = new LazyValue(new AppServiceFactory(this, 3));
    /**
     * Notified with the new state at the end of every setActive transition. The set keeps
     * insertion order and ignores duplicates.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final LoadAction config;

    static {
        INITIAL_MODE = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public LordavioApplication() {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread
        // constructs the application.
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        Set activities = Collections.newSetFromMap(new IdentityHashMap());
        this.startedActivities = activities;
        LoadAction loadAction = new LoadAction(0);
        loadAction.enabled = true;
        OnceGate gate = new OnceGate(0L);
        gate.start();
        loadAction.gate = gate;
        this.config = loadAction;
    }

    /**
     * Returns the config loader, creating it on the first call through its lazy holder.
     */
    public final AdConfigLoader getPinger() {
        return (AdConfigLoader) this.pingScheduler.get();
    }

    // Starts or stops the background services when the app enters or leaves the foreground.
    public final void setActive(boolean active) {
        // A call with the current state returns at once. Several activities starting in turn
        // therefore do not restart services that are already running.
        if (this.started != active) {
            this.started = active;
            // The crash monitor is a static singleton and may be null. On activation its flush is
            // rescheduled 5000 ms ahead; on deactivation the pending flush is cancelled without
            // interrupting it, and the active session is cancelled.
            CrashMonitor crashMonitor = ErrorReporter.logger;
            if (crashMonitor != null) {
                crashMonitor.started = active;
                if (active) {
                    crashMonitor.rescheduleFlush(5000L);
                } else {
                    // Locked on the monitor, so reading, cancelling and clearing the scheduled
                    // flush happen as one step with respect to other threads holding that lock.
                    synchronized (crashMonitor) {
                        Future pendingFlush = crashMonitor.scheduledFlush;
                        if (pendingFlush != null) {
                            pendingFlush.cancel(false);
                        }
                        crashMonitor.scheduledFlush = null;
                    }
                    CancelableScope scope = crashMonitor.activeSession;
                    if (scope != null) {
                        scope.cancel();
                    }
                }
            }
            PlaybackErrorReporter errorReporter = ErrorReporter.errorHandler;
            if (errorReporter != null) {
                errorReporter.enabled = active;
                if (!active) {
                    CancelableScope scope = errorReporter.listener;
                    if (scope != null) {
                        scope.cancel();
                    }
                }
                // The deferred action runs on the reporter's own executor in both directions. On
                // deactivation it runs after the listener scope has already been cancelled.
                errorReporter.executor.execute(new DeferredAction(errorReporter, active, 0));
            }
            // Each service checks its own running flag before starting. A repeated activation
            // therefore never posts a second 60000 ms periodic task.
            if (active) {
                ((ConfigSync) this.uploadScheduler.get()).start();
                AdConfigLoader pinger = getPinger();
                if (!pinger.hasConfig) {
                    pinger.hasConfig = true;
                    pinger.requestConfig();
                    pinger.mainHandler.postDelayed(pinger.periodicReload, 60000L);
                }
                DelayedJob delayedJob = (DelayedJob) this.reportScheduler.get();
                if (!delayedJob.running) {
                    delayedJob.running = true;
                    delayedJob.restore();
                    delayedJob.refresh();
                    delayedJob.handler.postDelayed(delayedJob.tick, 60000L);
                }
            } else {
                // Stopping increments each service's epoch or sequence counter, cancels and clears
                // its in-flight call, and removes its posted runnables from the handler.
                ConfigSync configSync = (ConfigSync) this.uploadScheduler.get();
                configSync.started = false;
                configSync.epoch += 1L;
                PendingCall call = configSync.inFlight;
                if (call != null) {
                    call.cancel();
                }
                configSync.inFlight = null;
                configSync.flushQueued = false;
                configSync.handler.removeCallbacks(configSync.flushRunnable);
                // Every registered sync callback is run once the sync has been marked stopped and
                // its queued flush removed.
                Iterator it = ListUtils.toList(configSync.callbacks).iterator();
                while (it.hasNext()) {
                    ((Action) it.next()).run();
                }
                AdConfigLoader pinger = getPinger();
                Handler handler = pinger.mainHandler;
                pinger.hasConfig = false;
                pinger.requestSeq += 1L;
                PendingCall pendingCall = pinger.call;
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                pinger.call = null;
                pinger.config = null;
                handler.removeCallbacks(pinger.periodicReload);
                handler.removeCallbacks(pinger.checkTask);
                // The config is nulled and both runnables are removed before listeners are
                // notified, so the listeners see a loader with no config.
                pinger.notifyListeners();
                DelayedJob delayedJob = (DelayedJob) this.reportScheduler.get();
                delayedJob.running = false;
                delayedJob.epoch++;
                PendingCall jobCall = delayedJob.inFlight;
                if (jobCall != null) {
                    jobCall.cancel();
                }
                delayedJob.inFlight = null;
                delayedJob.handler.removeCallbacks(delayedJob.tick);
            }
            // Listeners hear the new state only after every service above has been switched.
            Iterator listenerIterator = ListUtils.toList(this.listeners).iterator();
            while (listenerIterator.hasNext()) {
                ((ResultCallback) listenerIterator.next()).onResult(active);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Set set = this.startedActivities;
        set.add(activity);
        // Any started activity makes the app active; setActive ignores the call if the app is
        // already active.
        setActive(true);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Set set = this.startedActivities;
        set.remove(activity);
        // An activity that is stopping only to be recreated for a configuration change is skipped,
        // so it triggers no transition. Otherwise a task is posted to the main handler instead of
        // running inline.
        if (activity.isChangingConfigurations()) {
            return;
        }
        this.mainHandler.post(new DispatchTask(6, this));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Set set = this.startedActivities;
        // Removing again on destroy does nothing for a set that no longer holds the activity. It
        // also covers an activity that is destroyed while still recorded.
        set.remove(activity);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Under the class-wide lock the crash monitor is created at most once. The existing
        // default handler, or a CrashKiller when none is set, is wrapped together with a callback
        // to the monitor's fatal method.
        synchronized (ErrorReporter.crashLock) {
            if (ErrorReporter.logger == null) {
                Context applicationContext = getApplicationContext();
                CrashMonitor crashMonitor = new CrashMonitor(applicationContext);
                ErrorReporter.logger = crashMonitor;
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (defaultUncaughtExceptionHandler == null) {
                    defaultUncaughtExceptionHandler = new CrashKiller();
                }
                Thread.setDefaultUncaughtExceptionHandler(new ReportingExceptionHandler(new ActionCallback(1, crashMonitor, CrashMonitor.class, "fatal", "fatal(Ljava/lang/Throwable;)V", 0, 0, 0), defaultUncaughtExceptionHandler));
                crashMonitor.executor.execute(new WorkerTask(crashMonitor, 1));
            }
        }
        // The playback reporter is created once, under its own lock, just like the crash monitor.
        synchronized (ErrorReporter.playbackLock) {
            if (ErrorReporter.errorHandler == null) {
                Context applicationContext2 = getApplicationContext();
                ErrorReporter.errorHandler = new PlaybackErrorReporter(applicationContext2);
            }
        }
        AtomicBoolean flag = SharedState.diagnosticStarted;
        // Runs only on API 30 and up, and only once per process, because compareAndSet lets a
        // single caller win. The thread is a daemon, so it does not keep the process alive.
        if (Build.VERSION.SDK_INT >= 30 && SharedState.diagnosticStarted.compareAndSet(false, true)) {
            Context applicationContext3 = getApplicationContext();
            Thread thread = new Thread(new DispatchTask(10, applicationContext3), "sampletv-exit-diagnostic");
            thread.setDaemon(true);
            thread.start();
        }
        // Registered after both reporters exist, so lifecycle callbacks that reach setActive find
        // them set.
        registerActivityLifecycleCallbacks(this);
        AdConfigLoader pinger = getPinger();
        // Uses the same start-once check as setActive: if the loader is already marked as having a
        // config, nothing more is done.
        if (pinger.hasConfig) {
            return;
        }
        pinger.hasConfig = true;
        pinger.requestConfig();
        pinger.mainHandler.postDelayed(pinger.periodicReload, 60000L);
    }

    /**
     * With a format, the app is ready when at least one source is eligible. With null, it needs
     * the foreground state, a fresh config and any allowed source in the account store.
     */
    public final boolean isPlacementReady(AdFormat adFormat) {
        if (adFormat != null) {
            return !getEligiblePlacements(adFormat).isEmpty();
        }
        return this.started && getPinger().isConfigFresh() && new AccountStore(this).hasAllowedSource();
    }

    public final List<AdSource> getEligiblePlacements(AdFormat adFormat) {
        List sources;
        List empty = EmptyLists.EMPTY;
        // Returns the shared empty list while in the background or while the loader's config is
        // not fresh.
        if (!this.started || !getPinger().isConfigFresh()) {
            return empty;
        }
        AccountStore authStore = new AccountStore(this);
        AdConfig adConfig = getPinger().config;
        AdPlacement placement = adConfig != null ? adConfig.getActivePlacement(adFormat) : null;
        // A missing config, placement or source list all fall back to the empty list, so the loop
        // runs zero times. For example, with sources on two platforms of which the account store
        // allows one, the result has one entry.
        List candidates = (placement == null || (sources = placement.sources) == null) ? empty : sources;
        ArrayList eligible = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (authStore.isSourceAllowed(((AdSource) next).platform)) {
                eligible.add(next);
            }
        }
        return eligible;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The locale-wrapped context goes to the superclass and also initialises the localized
        // strings, so both use the same locale.
        Context contextWrapWithLocale = WebHelper.wrapWithLocale(context);
        super.attachBaseContext(contextWrapWithLocale);
        LocalizedStrings.init(contextWrapWithLocale);
    }
}
