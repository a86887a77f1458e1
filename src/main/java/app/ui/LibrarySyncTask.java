/*
 * Runs one library sync for an account session and returns an OfflineSyncOutcome. a() first
 * decides whether to refetch: the repository's sessionState is reused if it belongs to the same
 * session uuid and is under five minutes old. Otherwise the account info and the favorites,
 * history and likes sections are fetched and de-duplicated, with per-section failures collected.
 * After a refetch, the stored session is replaced under AccountStore's lock if it still matches,
 * and a change is posted to the repository's handler. Pending collection mutations are then pushed
 * one at a time and pending history in one call, and the merged data is written back to
 * sessionState.
 */
package app.ui;

import android.os.Handler;

import com.google.ads.interactivemedia.v3.internal.S4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.series.AccountIdentity;
import app.series.AccountLibraryData;
import app.series.RemoteSyncTask;
import app.series.AccountMark;
import app.series.AccountSession;
import app.series.AccountSyncException;
import app.series.ActionType;
import app.series.AuthException;
import app.series.BackupProgress;
import app.series.CancelableScope;
import app.series.CollectionMutation;
import app.series.CollectionSyncResult;
import app.series.HistoryMutation;
import app.series.HistorySyncResult;
import app.series.LibraryFetchResult;
import app.series.LibraryPending;
import app.series.LibrarySection;
import app.series.LoadException;
import app.series.OfflineSyncOutcome;
import app.series.SeriesAdapter;
import app.series.SortComparator;
import app.series.SyncStep;
import app.util2.MediaUtils;
import app.util3.AppUtils;

public final class LibrarySyncTask implements X1.a_2 {
    /**
     * Shared state: a() reads and writes its sessionState, pendingAccountId and lastSyncTime.
     */
    public final AccountSync repository;
    public final AccountSession request;
    public final LibraryPending pendingChanges;
    public final boolean forceRefresh;
    /**
     * Content used for any section that fails to load; it must belong to the requested user.
     */
    public final AccountLibraryData snapshot;

    public LibrarySyncTask(AccountSync repository, AccountSession request, LibraryPending pendingChanges,
            boolean forceRefresh, AccountLibraryData snapshot) {
        this.repository = repository;
        this.request = request;
        this.pendingChanges = pendingChanges;
        this.forceRefresh = forceRefresh;
        this.snapshot = snapshot;
    }

    @Override
    public final Object a() {
        try {
            AccountSync repository = this.repository;
            AccountSession request = this.request;
            LibraryPending pendingChanges = this.pendingChanges;
            boolean forceRefresh = this.forceRefresh;
            AccountLibraryData snapshot = this.snapshot;
            // The library is refetched unless a fresh state for the same session exists
            boolean refresh;
            if (!forceRefresh && repository.sessionState != null
                    && kotlin.jvm.internal.Intrinsics.areEqual(repository.pendingAccountId, request.uuid)) {
                long elapsed = System.currentTimeMillis() - repository.lastSyncTime;
                // elapsed must lie in [0, 300000) ms to skip the refetch, so a negative value also
                // forces one. A sync 240000 ms ago is reused; one 300000 ms ago is not.
                if (0L <= elapsed && elapsed < 300000L) {
                    refresh = false;
                } else {
                    refresh = true;
                }
            } else {
                refresh = true;
            }
            LibraryFetchResult fetched;
            if (refresh) {
                SeriesAdapter api = repository.requestQueue;
                String snapshotAccountId = snapshot.accountId;
                AccountIdentity requestUser = request.user;
                // The snapshot must belong to the user being fetched; otherwise an
                // IllegalArgumentException aborts the sync.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(snapshotAccountId, requestUser.userId)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                AccountSession fetchedSession;
                try {
                    fetchedSession = api.fetchAccountInfo(request);
                } catch (Exception e) {
                    ThreadLocal scope = CancelableScope.currentScope;
                    MediaUtils.checkDeadline();
                    // AuthException and LoadException propagate as they are; any other error
                    // becomes an AccountSyncException for the PROFILE section at the READ_LIBRARY
                    // step.
                    if (!(e instanceof AuthException) && !(e instanceof LoadException)) {
                        throw new AccountSyncException(LibrarySection.PROFILE, e, SyncStep.READ_LIBRARY);
                    }
                    throw e;
                }
                ArrayList failures = new ArrayList<>();
                ArrayList favorites = new ArrayList<>();
                ArrayList likes = new ArrayList<>();
                ArrayList history = new ArrayList<>();
                // Sections that fail to load fall back to the snapshot's content
                app.runtime.FlagHolder favoritesFlag = new app.runtime.FlagHolder();
                if (!SeriesAdapter.loadSection(failures, LibrarySection.FAVORITES,
                        new RemoteSyncTask(favoritesFlag, favorites, api, fetchedSession, 0))) {
                    L1.p_2.H(favorites, snapshot.favorites);
                }
                if (!SeriesAdapter.loadSection(failures, LibrarySection.HISTORY,
                        new ReaderTask(history, api, fetchedSession, 13))) {
                    L1.p_2.H(history, snapshot.history);
                }
                app.runtime.FlagHolder likesFlag = new app.runtime.FlagHolder();
                if (!SeriesAdapter.loadSection(failures, LibrarySection.LIKES,
                        new RemoteSyncTask(likesFlag, likes, api, fetchedSession, 1))) {
                    L1.p_2.H(likes, snapshot.likes);
                }
                String accountId = requestUser.userId;
                // Only the first entry per series id is kept; later duplicates are dropped in list
                // order.
                HashSet seenFavorites = new HashSet<>();
                ArrayList uniqueFavorites = new ArrayList<>();
                for (Object item : favorites) {
                    if (seenFavorites.add(((AccountMark) item).series.id)) {
                        uniqueFavorites.add(item);
                    }
                }
                HashSet seenLikes = new HashSet<>();
                ArrayList uniqueLikes = new ArrayList<>();
                // Likes are keyed on series id together with episode id, so one series can appear
                // once per liked episode.
                for (Object item : likes) {
                    AccountMark mark = (AccountMark) item;
                    String seriesId = mark.series.id;
                    String episodeId = mark.episodeId;
                    if (seenLikes.add(new K1.a_2(seriesId, episodeId))) {
                        uniqueLikes.add(item);
                    }
                }
                HashSet seenHistory = new HashSet<>();
                ArrayList uniqueHistory = new ArrayList<>();
                for (Object item : history) {
                    if (seenHistory.add(((BackupProgress) item).series.id)) {
                        uniqueHistory.add(item);
                    }
                }
                List sortedHistory = L1.j_2.a0(L1.j_2.Z(uniqueHistory, new SortComparator(8)), 500);
                boolean favoritesValue = favoritesFlag.value;
                boolean likesValue = likesFlag.value;
                AccountLibraryData fetchedData = new AccountLibraryData(accountId, uniqueFavorites, uniqueLikes,
                        sortedHistory, favoritesValue, likesValue);
                // failures holds one entry per section whose load failed; later it decides
                // lastSyncTime and the outcome's error.
                fetched = new LibraryFetchResult(fetchedSession, fetchedData, failures);
            } else {
                fetched = null;
            }
            AccountSession session;
            if (fetched != null) {
                session = fetched.session;
            } else {
                // Without a refetch, the request's own session is used unchanged.
                session = request;
            }
            int failureCount;
            if (refresh) {
                S4 store = repository.cloudStore;
                boolean updated;
                // The store is overwritten only if it still holds a session with the same uuid and
                // user id. A session changed during the fetch is left untouched.
                synchronized (AccountStore.Companion.getLock()) {
                    AccountSession current = store.v();
                    if (current == null || !current.uuid.equals(request.uuid)
                            || !kotlin.jvm.internal.Intrinsics.areEqual(current.user.userId, request.user.userId)) {
                        updated = false;
                    } else {
                        store.y(session);
                        updated = true;
                    }
                }
                // Listeners are notified only when the fetched session differs in user, expiry or
                // token from the one requested.
                if (updated && (!session.user.equals(request.user) || session.expiresAt != request.expiresAt
                        || !kotlin.jvm.internal.Intrinsics.areEqual(session.token, request.token))) {
                    Handler handler = repository.handler;
                    // failureCount counts failed collection pushes below; every branch starts it
                    // at 0.
                    failureCount = 0;
                    handler.post(new DispatchTask(repository, request, session, 0));
                } else {
                    failureCount = 0;
                }
            } else {
                failureCount = 0;
            }
            AccountLibraryData data;
            if (fetched != null) {
                data = fetched.data;
            } else {
                // On the reuse path sessionState was non-null at the check above; a null here
                // throws IllegalStateException.
                data = repository.sessionState;
                if (data == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            if (fetched != null) {
                // lastSyncTime becomes the current time only when every section loaded. Any
                // failure stores 0, which makes elapsed far above 300000 ms and forces a refetch
                // next time.
                repository.lastSyncTime = fetched.failures.isEmpty() ? System.currentTimeMillis() : 0L;
                repository.pendingAccountId = request.uuid;
            }
            SeriesAdapter api = repository.requestQueue;
            List historyChanges = pendingChanges.history;
            String accountId = data.accountId;
            AccountIdentity user = session.user;
            // The data being updated must belong to the session's user.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(accountId, user.userId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!historyChanges.isEmpty()) {
                for (HistoryMutation mutation : (List<HistoryMutation>) historyChanges) {
                    // A history mutation with an empty owner is accepted; any other owner must
                    // equal the user's hashed id.
                    if (mutation.owner.length() != 0 && !kotlin.jvm.internal.Intrinsics.areEqual(mutation.owner, user.hashedUserId())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            // Ids of mutations the server confirmed, kept in insertion order; mutations that fail
            // are not added.
            LinkedHashSet resolved = new LinkedHashSet<>();
            Exception failure;
            syncing: {
                try {
                    Iterator iterator = pendingChanges.collections.iterator();
                    failure = null;
                    while (iterator.hasNext()) {
                        CollectionMutation mutation = (CollectionMutation) iterator.next();
                        ThreadLocal scope = CancelableScope.currentScope;
                        MediaUtils.checkDeadline();
                        try {
                            // Each collection mutation gets its own 12000 ms timeout.
                            CollectionSyncResult result = (CollectionSyncResult) MediaUtils.runWithTimeout(12000L,
                                    new ReaderTask(api, session, mutation, 14));
                            // The result's kind picks the list to update: favorites for FAVORITE,
                            // likes otherwise; the other lists are passed as null.
                            if (result.kind == ActionType.FAVORITE) {
                                data = AccountLibraryData.copy(data,
                                        AppUtils.filterOutCurrent(result, data.favorites), null, null, 61);
                            } else {
                                data = AccountLibraryData.copy(data, null,
                                        AppUtils.filterOutCurrent(result, data.likes), null, 59);
                            }
                            resolved.add(mutation.id);
                            continue;
                        } catch (Exception e) {
                            ThreadLocal failedScope = CancelableScope.currentScope;
                            MediaUtils.checkDeadline();
                            // Auth and load errors end the whole push loop; the outer catch stores
                            // them as the failure and skips the history step.
                            if (e instanceof AuthException || e instanceof LoadException) {
                                throw e;
                            }
                            AccountSyncException syncException = new AccountSyncException(
                                    mutation.kind == ActionType.FAVORITE ? LibrarySection.FAVORITES
                                            : LibrarySection.LIKES,
                                    e);
                            // Stops pushing collection changes after three failures
                            if (++failureCount < 3) {
                                failure = syncException;
                                continue;
                            }
                            failure = syncException;
                        }
                        // Reached only after the third failure, since every success and every
                        // earlier failure continues the loop.
                        break;
                    }
                    // With no pending history, the history request is skipped.
                    if (historyChanges.isEmpty()) {
                        break syncing;
                    }
                } catch (Exception e) {
                    failure = e;
                    break syncing;
                }
                try {
                    ThreadLocal scope = CancelableScope.currentScope;
                    // All pending history is sent in one request, with a 20000 ms timeout.
                    HistorySyncResult result = (HistorySyncResult) MediaUtils.runWithTimeout(20000L,
                            new ReaderTask(api, session, pendingChanges, 15));
                    ArrayList accepted = new ArrayList<>();
                    Iterator iterator = historyChanges.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        HistoryMutation mutation = (HistoryMutation) item;
                        // A history mutation counts as accepted when the server's accepted set
                        // contains its series id.
                        if (result.accepted.contains(mutation.progress.series.id)) {
                            accepted.add(item);
                        }
                    }
                    ArrayList acceptedIds = new ArrayList<>(L1.l_2.F(accepted));
                    for (HistoryMutation mutation : (ArrayList<HistoryMutation>) accepted) {
                        acceptedIds.add(mutation.id);
                    }
                    L1.p_2.H(resolved, acceptedIds);
                    // Local history comes first and the server's second, so in the map below the
                    // server's entry for a series wins.
                    ArrayList merged = L1.j_2.X(data.history, result.history);
                    int capacity = L1.u_2.I(L1.l_2.F(merged));
                    // The map starts with a capacity of at least 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // Later entries for the same series replace earlier ones
                    LinkedHashMap bySeries = new LinkedHashMap<>(initialCapacity);
                    for (Object item : merged) {
                        bySeries.put(((BackupProgress) item).series.id, item);
                    }
                    data = AccountLibraryData.copy(data, null, null,
                            L1.j_2.Z(bySeries.values(), new SortComparator(14)), 55);
                    // A count mismatch records a HISTORY failure, yet the accepted mutations stay
                    // in resolved and the merged history stays in data.
                    if (result.accepted.size() != historyChanges.size()) {
                        failure = new AccountSyncException(LibrarySection.HISTORY,
                                new IOException("\u90e8\u5206\u8bb0\u5f55\u7b49\u5f85\u540c\u6b65\u786e\u8ba4"));
                    }
                } catch (Exception e) {
                    try {
                        ThreadLocal scope = CancelableScope.currentScope;
                        MediaUtils.checkDeadline();
                        // Auth and load errors are stored as they are instead of being wrapped as
                        // a HISTORY failure.
                        if (e instanceof AuthException || e instanceof LoadException) {
                            throw e;
                        }
                        failure = new AccountSyncException(LibrarySection.HISTORY, e);
                    } catch (Exception rethrown) {
                        failure = rethrown;
                    }
                }
            }
            OfflineSyncOutcome outcome = new OfflineSyncOutcome(data, resolved, failure);
            // sessionState is updated even when a push failed, so confirmed changes survive into
            // the next sync.
            repository.sessionState = data;
            // With no push failure, the outcome's error comes from fetched.failures instead, or is
            // null after the reuse path.
            if (failure == null) {
                AccountSyncException fetchFailure = fetched != null
                        ? (AccountSyncException) L1.j_2.R(fetched.failures)
                        : null;
                outcome = new OfflineSyncOutcome(data, resolved, fetchFailure);
            }
            return outcome;
        } catch (Throwable thrown) {
            // a() declares no checked exceptions, so AuthException, LoadException and any other
            // error are rethrown unchanged through this helper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception object propagate as it is.
        throw (T) thrown;
    }
}
