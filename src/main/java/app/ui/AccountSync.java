/*
 * Runs and schedules background sync of the signed-in account's library and publishes a status
 * line through stateListener. sync() checks the pause, enable, loaded and cooldown conditions,
 * then claims the throttle gate. It bumps requestId, and either runs a DeferredLoadTask at once or
 * first loads a fresh BookLibrary. Failures go through onSyncError or resetSyncState, which
 * release the gate, set a localized message and lead to scheduleRetry. scheduleAfter keeps at most
 * one pending retryRunnable on the main-thread handler. reset bumps requestId so that
 * isSameRequest rejects callbacks from work that started earlier.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.dispatch2.DispatchTask;
import app.dispatch2.NamedThreadFactory;
import app.series.AccountLibraryData;
import app.series.AccountSession;
import app.series.AccountSyncException;
import app.series.AuthException;
import app.series.CancelableScope;
import app.series.LoadException;
import app.series.OnceGate;
import app.series.SeriesAdapter;
import app.series.SyncStep;
import app.text.StringHelper;

import java.io.InterruptedIOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AccountSync {
    public final StateSupplier userProvider;
    public final StateSupplier sessionProvider;
    public final MainCallback sessionListenerFactory;
    public final ActionCallback stateListener;
    public final Context context;
    public final Handler handler;
    public final ExecutorService executor;
    public final SeriesAdapter requestQueue = new SeriesAdapter(4);
    public final S4 cloudStore;
    public final AccountStore outbox;
    public final LinkedHashSet pendingKeys;
    public final SharedPreferences prefs;
    /**
     * Two parts: claimed is true while a sync holds the gate, and startedAt is the wall-clock time
     * of the last claim, with Long.MIN_VALUE meaning none.
     */
    public final OnceGate throttle;
    public BookLibrary syncSession;
    /**
     * Incremented by sync and by reset; async callbacks compare their captured id through
     * isSameRequest so results of superseded runs are ignored.
     */
    public int requestId;
    /**
     * Stays within 0..4 because scheduleRetry caps it; in this class only reset(true) returns it
     * to 0.
     */
    public int retryCount;
    /**
     * Holds the uuid of a session that failed with AuthException or LoadException; while it equals
     * the current session uuid, sync and scheduleAfter do nothing.
     */
    public String lastLoadedId;
    public long lastSyncTime;
    public String statusText;
    public AccountLibraryData sessionState;
    public CancelableScope job;
    public boolean paused;
    public boolean enabled;
    public final DispatchTask retryRunnable;
    /**
     * elapsedRealtime at which retryRunnable is due, or Long.MAX_VALUE when nothing is posted.
     */
    public long nextRunAt;
    /**
     * When this equals the current session uuid, sync skips loading a new BookLibrary.
     */
    public String lastSyncedId;
    public String pendingAccountId;

    public AccountSync(MainActivity mainActivity, StateSupplier userProvider, StateSupplier sessionProvider, MainCallback sessionListenerFactory, ActionCallback stateListener) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.sessionListenerFactory = sessionListenerFactory;
        this.stateListener = stateListener;
        // The application context is kept, not the activity, so this object does not hold the
        // activity itself.
        this.context = mainActivity.getApplicationContext();
        // Posts go to the main looper, so retryRunnable and anything it triggers run on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        this.cloudStore = new S4((Context) mainActivity);
        this.outbox = new AccountStore(mainActivity, "watch-history-outbox.enc");
        this.pendingKeys = new LinkedHashSet();
        this.prefs = mainActivity.getSharedPreferences("ljl_hongguotv_account_sync", 0);
        this.throttle = new OnceGate();
        // Long.MIN_VALUE marks "never started", which makes sync skip its 30-second cooldown check
        // on the first run.
        this.throttle.startedAt = Long.MIN_VALUE;
        this.enabled = true;
        // Long.MAX_VALUE means no retry is pending, so the first scheduleAfter call always passes
        // its earlier-than check.
        this.nextRunAt = Long.MAX_VALUE;
        // The runnable that scheduleAfter posts and that reset and sync remove from the handler.
        this.retryRunnable = new DispatchTask(2, this);
        this.statusText = "";
    }

    /**
     * Frees the gate and shows the load-failed message with listener flag false; it schedules
     * nothing itself, and finishSession calls scheduleRetry afterwards.
     */
    public static void resetSyncState(AccountSync accountSync) {
        String status = LocalizedStrings.getString(R.string.account_load_failed);
        accountSync.job = null;
        accountSync.throttle.claimed = false;
        accountSync.statusText = status;
        accountSync.stateListener.invoke(false);
    }

    /**
     * The library is always closed, but syncSession is cleared only when it is the same instance,
     * so closing an older library leaves a newer one in place.
     */
    public static final void releaseSession(BookLibrary libraryDao, AccountSync accountSync) {
        libraryDao.close();
        if (accountSync.syncSession == libraryDao) {
            accountSync.syncSession = null;
        }
    }

    public static final void finishSession(X1.a_2 action, AccountSync accountSync, BookLibrary libraryDao) {
        releaseSession(libraryDao, accountSync);
        // The Boolean from action.a() decides whether this ends as a failure that resets state and
        // schedules a retry.
        if (((Boolean) action.a()).booleanValue()) {
            resetSyncState(accountSync);
            accountSync.scheduleRetry();
        }
    }

    /**
     * Bit 1 of flags turns off both force and reload: flags 1 gives sync(false, false), flags 0
     * gives sync(true, true).
     */
    public static void requestSync(AccountSync accountSync, int flags) {
        boolean force = true;
        if ((flags & 1) != 0) {
            force = false;
        }
        accountSync.sync(force, force);
    }

    /** Whether a running sync still belongs to the current request, account and library. */
    public static final boolean isSameRequest(AccountSync accountSync, int requestId, AccountSession accountSession, BookLibrary libraryDao) {
        boolean paused = accountSync.paused;
        StateSupplier userProvider = accountSync.userProvider;
        // The user is matched by both session uuid and user id, and the library by instance
        // identity, so a reloaded library counts as a different request.
        if (!paused && requestId == accountSync.requestId) {
            AccountSession session = (AccountSession) userProvider.get();
            if (kotlin.jvm.internal.Intrinsics.areEqual(session != null ? session.uuid : null, accountSession.uuid)) {
                AccountSession session2 = (AccountSession) userProvider.get();
                if (kotlin.jvm.internal.Intrinsics.areEqual(session2 != null ? session2.user.id : null, accountSession.user.id) && accountSync.sessionProvider.get() == libraryDao) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void reset(boolean clear) {
        // Bumping the id first makes every callback still in flight fail isSameRequest.
        this.requestId++;
        CancelableScope cancelableScope = this.job;
        if (cancelableScope != null) {
            cancelableScope.cancel();
        }
        this.job = null;
        this.throttle.claimed = false;
        this.handler.removeCallbacks(this.retryRunnable);
        this.nextRunAt = Long.MAX_VALUE;
        BookLibrary libraryDao = this.syncSession;
        if (libraryDao != null) {
            libraryDao.close();
        }
        this.syncSession = null;
        // A clearing reset also wipes the cooldown timestamp, the blocked session and the backoff
        // count, so the next sync starts without delay.
        if (clear) {
            OnceGate onceGate = this.throttle;
            onceGate.claimed = false;
            onceGate.startedAt = Long.MIN_VALUE;
            this.statusText = "";
            this.lastLoadedId = null;
            this.retryCount = 0;
        } else {
            // A non-clearing reset disables this object, so sync and scheduleAfter return early;
            // only the "syncing" text is blanked, and other messages stay.
            this.enabled = false;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, LocalizedStrings.getString(R.string.account_syncing))) {
                this.statusText = "";
            }
        }
        this.stateListener.invoke(Boolean.FALSE);
    }

    public final void onSyncError(AccountSession accountSession, Throwable th) {
        boolean authFailed = th instanceof AuthException;
        // Recording the uuid blocks further syncs for this session, which also makes the
        // scheduleRetry call at the end schedule nothing.
        if (authFailed || (th instanceof LoadException)) {
            this.lastLoadedId = accountSession.uuid;
        }
        int messageRes;
        if (authFailed) {
            messageRes = R.string.account_session_expired;
        } else if (th instanceof LoadException) {
            messageRes = R.string.account_verification_needed;
        } else if (th instanceof AccountSyncException) {
            // The exception category's ordinal picks the part of the account that failed: profile,
            // favorites, history or likes.
            switch (((AccountSyncException) th).category.ordinal()) {
                case 0:
                    messageRes = R.string.account_sync_profile_failed;
                    break;
                case 1:
                    messageRes = R.string.account_sync_favorites_failed;
                    break;
                case 2:
                    messageRes = R.string.account_sync_history_failed;
                    break;
                case 3:
                    messageRes = R.string.account_sync_likes_failed;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            messageRes = R.string.account_sync_failed;
        }
        AccountSyncException accountSyncException = th instanceof AccountSyncException ? (AccountSyncException) th : null;
        String str = "";
        String details;
        if (accountSyncException != null) {
            SyncStep step = accountSyncException.step;
            String stepText;
            if (step != null) {
                int stepRes;
                // The step ordinal maps to read library, read state, write or confirm; each text
                // is prefixed with a " · " separator.
                switch (step.ordinal()) {
                    case 0:
                        stepRes = R.string.account_step_read_library;
                        break;
                    case 1:
                        stepRes = R.string.account_step_read_state;
                        break;
                    case 2:
                        stepRes = R.string.account_step_write;
                        break;
                    case 3:
                        stepRes = R.string.account_step_confirm;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                stepText = " \u00b7 ".concat(LocalizedStrings.getString(stepRes));
            } else {
                stepText = null;
            }
            if (stepText == null) {
                stepText = "";
            }
            String causeText;
            // Without an HTTP status code, the only extra detail can be a timeout hint taken from
            // the cause chain.
            if (accountSyncException.getStatusCode() == null) {
                // Look through the first causes for a timeout-like interruption.
                causeText = "";
                Iterator iterator = d2.l_2.G(d2.l_2.C(accountSyncException.getCause(), new SwitchTransform(8)), 12).iterator();
                while (iterator.hasNext()) {
                    if (((Throwable) iterator.next()) instanceof InterruptedIOException) {
                        causeText = " \u00b7 ".concat(LocalizedStrings.getString(R.string.account_timeout));
                        break;
                    }
                }
            } else {
                // With a status code, that code is formatted into the localized HTTP status text.
                causeText = " \u00b7 ".concat(LocalizedStrings.getString(R.string.account_http_status, accountSyncException.getStatusCode()));
            }
            // For example, a write-step failure with status 500 produces "<history failed> ·
            // <write> · <status 500>"; a plain exception gives only the base message.
            details = StringHelper.concat(stepText, causeText);
        } else {
            details = null;
        }
        if (details != null) {
            str = details;
        }
        this.job = null;
        this.throttle.claimed = false;
        this.statusText = LocalizedStrings.getString(messageRes).concat(str);
        // Only this path notifies with true; the other status changes in this class pass false.
        this.stateListener.invoke(Boolean.TRUE);
        scheduleRetry();
    }

    /**
     * Reads a per-user timestamp keyed by user.key(); it returns 0 when nobody is signed in, the
     * key is null or nothing was stored.
     */
    public final long loadSavedTime() {
        String key;
        AccountSession accountSession = (AccountSession) this.userProvider.get();
        if (accountSession != null && (key = accountSession.user.key()) != null) {
            return this.prefs.getLong(key, 0L);
        }
        return 0L;
    }

    public final void showPendingStatus(boolean quick) {
        // sessionProvider must return a non-null BookLibrary, because it is cast and used without a
        // check.
        if (this.paused || !((BookLibrary) this.sessionProvider.get()).isLoaded()) {
            return;
        }
        // The message includes the library's item count and differs for signed-out (local only)
        // and signed-in (pending sync) users.
        this.statusText = LocalizedStrings.getString(this.userProvider.get() == null ? R.string.library_pending_local : R.string.library_pending_sync, ((BookLibrary) this.sessionProvider.get()).count());
        this.stateListener.invoke(Boolean.FALSE);
        // With no signed-in user, scheduleAfter posts nothing, so only the status text changes.
        scheduleAfter((long) (quick ? 1500 : 30000));
    }

    /** Exponential backoff, capped at two minutes. */
    public final void scheduleRetry() {
        // The count rises by one per retry up to 4.
        int count = this.retryCount;
        this.retryCount = (count + 1 > 4 ? 4 : count + 1);
        // 5000 << count gives 10000, 20000, 40000, then 80000 ms for every later retry, so the
        // 120000 limit is not reached for counts up to 4.
        long delay = 5000 << this.retryCount;
        if (delay > 120000) {
            delay = 120000;
        }
        scheduleAfter(delay);
    }

    public final void scheduleAfter(long delayMillis) {
        // Nothing is posted while paused, disabled, signed out, or while the current session is
        // blocked by lastLoadedId.
        if (!this.paused && this.enabled) {
            StateSupplier stateSupplier = this.userProvider;
            if (stateSupplier.get() != null) {
                AccountSession session = (AccountSession) stateSupplier.get();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastLoadedId, session != null ? session.uuid : null)) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() + delayMillis;
                    // Only an earlier due time replaces the pending post: with a run due in 30000
                    // ms, a 1500 ms request reposts, while an 80000 ms request is ignored.
                    if (elapsedRealtime < this.nextRunAt) {
                        this.handler.removeCallbacks(this.retryRunnable);
                        this.nextRunAt = elapsedRealtime;
                        this.handler.postDelayed(this.retryRunnable, delayMillis);
                    }
                }
            }
        }
    }

    public final void sync(boolean force, boolean reload) {
        AccountSession session = (AccountSession) this.userProvider.get();
        if (session != null) {
            String str = session.uuid;
            BookLibrary libraryDao = (BookLibrary) this.sessionProvider.get();
            // BookLibrary from sessionProvider is used without a null check, so it must be
            // non-null whenever a session exists.
            if (this.paused || !this.enabled || !libraryDao.isLoaded() || kotlin.jvm.internal.Intrinsics.areEqual(this.lastLoadedId, str)) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The stored time is consulted only for an empty library; a non-empty one yields 0,
            // which passes the age check below.
            long savedTime = libraryDao.count() > 0 ? 0L : loadSavedTime();
            OnceGate onceGate = this.throttle;
            // Skip when a sync is running or the last one is recent, unless forced.
            if (!onceGate.claimed && (force || savedTime <= 0 || currentTimeMillis < savedTime || currentTimeMillis - savedTime >= 300000)) {
                if (!force) {
                    long startedAt = onceGate.startedAt;
                    // Unforced calls within 30000 ms after the last claim return; if the clock
                    // went backward, they are allowed.
                    if (startedAt != Long.MIN_VALUE && currentTimeMillis >= startedAt && currentTimeMillis - startedAt < 30000) {
                        return;
                    }
                }
                // The gate is claimed before any async work, so repeat calls return until error
                // handling, resetSyncState or reset releases it.
                onceGate.startedAt = currentTimeMillis;
                onceGate.claimed = true;
                // Any pending retry is dropped because a sync is starting now.
                this.handler.removeCallbacks(this.retryRunnable);
                this.nextRunAt = Long.MAX_VALUE;
                // The new id is captured by the tasks below, so their results count only while it
                // stays current.
                int id = this.requestId + 1;
                this.requestId = id;
                this.statusText = LocalizedStrings.getString(R.string.account_syncing);
                this.stateListener.invoke(Boolean.FALSE);
                SyncValidityCheck syncValidityCheck = new SyncValidityCheck(this, id, session, libraryDao, 0);
                DeferredLoadTask branchTask = new DeferredLoadTask(this, session, libraryDao, id, reload);
                // For the same account as the last sync, no fresh BookLibrary is loaded and the
                // branch runs directly.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.lastSyncedId, str)) {
                    branchTask.execute();
                    return;
                }
                Object lock = BookLibrary.LOCK;
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "app");
                BookLibrary libraryDao2 = new BookLibrary(context, null);
                // The new library is stored so that reset can close it while the load is still
                // running.
                this.syncSession = libraryDao2;
                StepAction stepAction = new StepAction(syncValidityCheck, this, libraryDao2, 0);
                // The BranchTask runs the captured branchTask after loading, and stepAction is
                // passed along with the same validity check and library.
                libraryDao2.load(new BranchTask(syncValidityCheck, this, libraryDao2, session, libraryDao, branchTask), stepAction);
            }
        }
    }
}
