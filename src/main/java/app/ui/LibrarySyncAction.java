/*
 * Runs one of four MainActivity actions from a two-argument callback, picked by the variant number
 * given at construction. Variant 0 delivers a sync result, variant 2 posts a Runnable after a
 * delay, and every other value shows the series popup. Variant 1 imports a BackupData. It pauses
 * the favorite monitor and, when an account is set, folds the backup into that account's data. It
 * then merges each list of the import into the current library with a fixed cap, reports
 * favorites, likes and progress the import added, and persists and saves. Last it refreshes the
 * activity state and restarts the monitor.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import tracing.TraceConfig;

import functions.Action;
import functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import core.Pair2;
import kotlin.Unit;

import app.series.AccountIdentity;
import app.series.AccountLibraryData;
import app.series.AccountMark;
import app.series.ActionType;
import app.series.BackupData;
import app.series.BackupProgress;
import app.series.BackupSettings;
import app.series.BookDetail;
import app.series.DebouncedWriteQueue;
import app.series.ReportBuffer;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;
import app.series.SortComparator;

import kotlin.collections.CollectionsKt;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.ListUtils;
import app.sync.MapUtils;

import app.util2.MediaUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class LibrarySyncAction implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value falls to
     * the popup branch.
     */
    public final int variant;
    public final MainActivity activity;

    public LibrarySyncAction(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                boolean booleanValue = ((Boolean) first).booleanValue();
                List items = (List) second;
                // The result is delivered before ActivityTaskRunner 1 is queued, so that task runs after
                // delivery.
                mainActivity.syncResult.deliver(booleanValue, items);
                mainActivity.mainHandler.post(new ActivityTaskRunner(mainActivity, 1));
                return unit;
            case 1:
                BackupData backup = (BackupData) first;
                // When true, the imported settings replace the current ones in mergedSettings;
                // when false, the current settings are kept.
                boolean useImportedSettings = ((Boolean) second).booleanValue();
                int requestCode = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(backup, "data");
                MainActivity host = this.activity;
                LibraryScanner favoriteMonitor = host.favoriteMonitor;
                // favoriteMonitor and library are late-initialized; reading either before it is
                // set throws UninitializedPropertyAccessException instead of going on with null.
                if (favoriteMonitor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                    throw null;
                }
                // The monitor is restarted with LibraryScanner.restart only on the normal path at
                // the end of this branch.
                favoriteMonitor.pause();
                BookLibrary bookLibrary = host.library;
                if (bookLibrary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // Snapshot of the library before any change; the reporting steps below compare
                // against it to find favorites, likes and progress that the import added.
                BackupData snapshot = bookLibrary.exportData();
                AccountIdentity accountIdentity = bookLibrary.account;
                BackupData recordData = backup;
                // Only when an account is set does the backup feed the account data. recordData
                // then becomes a copy of the backup with three lists replaced by
                // EmptyLists.INSTANCE. Without an account, the backup is merged as it is.
                if (accountIdentity != null) {
                    AccountLibraryData localData = bookLibrary.accountData(accountIdentity.userId);
                    List remoteLikes = backup.likes;
                    long currentTimeMillis = System.currentTimeMillis();
                    Intrinsics.checkNotNullParameter(remoteLikes, "likes");
                    // A clock reading before the epoch aborts the whole import here with
                    // IllegalArgumentException, before anything is saved.
                    if (currentTimeMillis < 0) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ArrayList favoriteEntries = MediaUtils.buildEntries(currentTimeMillis, localData.favorites, backup.favorites);
                    ArrayList likeEntries = MediaUtils.buildEntries(currentTimeMillis, localData.likes, remoteLikes);
                    // Favorites and likes go through buildEntries with one shared timestamp, while
                    // the backup's history is passed in unchanged; mergeRecords then combines the
                    // result with localData.
                    AccountLibraryData merged = MediaUtils.mergeRecords(localData, new AccountLibraryData(localData.accountId, favoriteEntries, likeEntries, backup.history));
                    Iterable localHistory = localData.history;
                    int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(localHistory, 10));
                    // Keyed by series id, so of duplicate ids in local history the last one wins.
                    // The capacity is raised to at least 16: a mapCapacity result of 5 becomes 16.
                    LinkedHashMap localHistoryMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object entry : localHistory) {
                        localHistoryMap.put(((BackupProgress) entry).series.id, entry);
                    }
                    favoriteEntries.size();
                    likeEntries.size();
                    // Counts merged entries newer than the local ones; the count itself is not used.
                    List mergedHistory = merged.history;
                    if (mergedHistory == null || !mergedHistory.isEmpty()) {
                        Iterator mergedHistoryIterator = mergedHistory.iterator();
                        int newerCount = 0;
                        while (mergedHistoryIterator.hasNext()) {
                            BackupProgress progress = (BackupProgress) mergedHistoryIterator.next();
                            BackupProgress localProgress = (BackupProgress) localHistoryMap.get(progress.series.id);
                            if ((localProgress == null || progress.updatedAt > localProgress.updatedAt) && (newerCount = newerCount + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // merged is combined again with whatever accountData returns for
                    // merged.accountId at save time, so the save starts from the stored record for
                    // that id.
                    bookLibrary.saveAccountData(MediaUtils.mergeRecords(bookLibrary.accountData(merged.accountId), merged));
                    EmptyLists emptyList = EmptyLists.INSTANCE;
                    recordData = BackupData.copy(backup, emptyList, emptyList, emptyList);
                }
                TraceConfig traceConfig = BookDetail.config;
                BackupData currentData = bookLibrary.exportData();
                Set importedWatched = recordData.watched;
                List currentFavorites = currentData.favorites;
                List favorites = ListUtils.plus(currentFavorites, recordData.favorites);
                HashSet seenFavoriteIds = new HashSet();
                ArrayList uniqueFavorites = new ArrayList();
                // Current favorites come first in the concatenation, so for a duplicate id the
                // current entry is kept and the imported one is dropped; the result is then capped
                // at 500.
                for (Object favoriteEntry : favorites) {
                    if (seenFavoriteIds.add(((SeriesInfo) favoriteEntry).id)) {
                        uniqueFavorites.add(favoriteEntry);
                    }
                }
                List mergedFavorites = ListUtils.take(uniqueFavorites, 500);
                Iterable currentHistory = currentData.history;
                int historyCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(currentHistory, 10));
                // Same keying as above, with a minimum capacity of 16; the mutable copy made from
                // it becomes the working history that imported entries are merged into.
                LinkedHashMap currentHistoryMap = new LinkedHashMap(historyCapacity < 16 ? 16 : historyCapacity);
                for (Object historyEntry : currentHistory) {
                    currentHistoryMap.put(((BackupProgress) historyEntry).series.id, historyEntry);
                }
                LinkedHashMap oldHistoryMap = MapUtils.toMutableMap(currentHistoryMap);
                Set watchedSet = ListUtils.toMutableSet(currentData.watched);
                for (BackupProgress importedProgress : (List<BackupProgress>) recordData.history) {
                    String id = importedProgress.series.id;
                    BackupProgress existingProgress = (BackupProgress) oldHistoryMap.get(id);
                    // Imported progress replaces an entry only when strictly newer: updatedAt 200
                    // replaces 150, but 150 does not replace 150, and the local entry stays.
                    if (existingProgress == null || importedProgress.updatedAt > existingProgress.updatedAt) {
                        oldHistoryMap.put(id, importedProgress);
                        // The watched flag follows the winning entry. The id is added if the
                        // import marks it watched and removed otherwise, even if it was watched
                        // locally before.
                        if (importedWatched.contains(id)) {
                            watchedSet.add(id);
                        } else {
                            watchedSet.remove(id);
                        }
                    }
                }
                // Watched ids that have neither a history entry nor a current favorite.
                ArrayList missingWatched = new ArrayList();
                for (Object watchedId : importedWatched) {
                    if (!oldHistoryMap.containsKey((String) watchedId)) {
                        Iterator favoriteIterator = currentFavorites.iterator();
                        while (true) {
                            if (!favoriteIterator.hasNext()) {
                                missingWatched.add(watchedId);
                                break;
                            } else if (Intrinsics.areEqual(((SeriesInfo) favoriteIterator.next()).id, (String) watchedId)) {
                                break;
                            }
                        }
                    }
                }
                // These ids are added without any timestamp check, since they have no history
                // entry to compare against.
                Iterator missingIterator = missingWatched.iterator();
                while (missingIterator.hasNext()) {
                    watchedSet.add((String) missingIterator.next());
                }
                // History is sorted with SortComparator mode 9 and cut to the first 200, so which
                // entries survive depends on that comparator's order.
                List historyList = ListUtils.take(ListUtils.sortedWith(oldHistoryMap.values(), new SortComparator(9)), 200);
                ArrayList favoriteIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(mergedFavorites, 10));
                Iterator favoriteIdIterator = mergedFavorites.iterator();
                while (favoriteIdIterator.hasNext()) {
                    favoriteIds.add(((SeriesInfo) favoriteIdIterator.next()).id);
                }
                ArrayList historyIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyList, 10));
                Iterator historyIdIterator = historyList.iterator();
                while (historyIdIterator.hasNext()) {
                    historyIds.add(((BackupProgress) historyIdIterator.next()).series.id);
                }
                // A watched id survives only if its series is also in the kept favorites or kept
                // history. At most 500 are then taken in setCopy's iteration order.
                Set idSet = ListUtils.toSet(ListUtils.plus(favoriteIds, historyIds));
                Collection setCopy = ListUtils.toMutableSet(watchedSet);
                setCopy.retainAll(idSet);
                Set finalWatched = ListUtils.toSet(ListUtils.take(setCopy, 500));
                // Current searches come before imported ones; duplicates are removed and only the
                // first 20 remain.
                List finalSearches = ListUtils.take(ListUtils.distinct(ListUtils.plus(currentData.searches, recordData.searches)), 20);
                BackupSettings mergedSettings = useImportedSettings ? recordData.settings : currentData.settings;
                // Later and likes use the same first-wins deduplication by id as favorites, with
                // caps of 100 and 500.
                ArrayList laterList = ListUtils.plus(currentData.later, recordData.later);
                HashSet seenLaterIds = new HashSet();
                ArrayList uniqueLater = new ArrayList();
                Iterator laterIterator = laterList.iterator();
                while (laterIterator.hasNext()) {
                    SeriesInfo seriesInfo = (SeriesInfo) laterIterator.next();
                    if (seenLaterIds.add(seriesInfo.id)) {
                        uniqueLater.add(seriesInfo);
                    }
                }
                List finalLater = ListUtils.take(uniqueLater, 100);
                // Hidden ids from both sides are combined by DataParsers.plusAll and capped at 500
                // before being turned into a set.
                Set finalHidden = ListUtils.toSet(ListUtils.take(DataParsers.plusAll(currentData.hidden, recordData.hidden), 500));
                ArrayList likes = ListUtils.plus(currentData.likes, recordData.likes);
                HashSet seenLikeIds = new HashSet();
                ArrayList uniqueLikes = new ArrayList();
                Iterator likesIterator = likes.iterator();
                while (likesIterator.hasNext()) {
                    SeriesInfo likedSeries = (SeriesInfo) likesIterator.next();
                    if (seenLikeIds.add(likedSeries.id)) {
                        uniqueLikes.add(likedSeries);
                    }
                }
                List finalLikes = ListUtils.take(uniqueLikes, 500);
                BackupData finalData = new BackupData(mergedFavorites, historyList, finalWatched, finalSearches, mergedSettings, finalLater, finalHidden, finalLikes);
                // The merged data replaces the library state in one assignment, and
                // favoriteUpdates from the old state is carried over unchanged.
                bookLibrary.state = new SeriesLibrary(finalData, bookLibrary.state.favoriteUpdates);
                // One timestamp is shared by every favorite and like mark reported below.
                long now = System.currentTimeMillis();
                // Favorites that were not in the library before the import.
                ArrayList newFavorites = new ArrayList();
                Iterator mergedIterator = mergedFavorites.iterator();
                while (true) {
                    boolean previousEmpty = false;
                    if (!mergedIterator.hasNext()) {
                        break;
                    }
                    Object next = mergedIterator.next();
                    SeriesInfo favorite = (SeriesInfo) next;
                    List previousFavorites = snapshot.favorites;
                    // When the snapshot had no favorites, the scan is skipped and every merged
                    // favorite counts as new.
                    if (previousFavorites != null && previousFavorites.isEmpty()) {
                        previousEmpty = true;
                    }
                    boolean alreadyFavorite = false;
                    if (!previousEmpty) {
                        Iterator previousIterator = previousFavorites.iterator();
                        while (previousIterator.hasNext()) {
                            if (Intrinsics.areEqual(((SeriesInfo) previousIterator.next()).id, favorite.id)) {
                                alreadyFavorite = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyFavorite) {
                        newFavorites.add(next);
                    }
                }
                Iterator newFavoriteIterator = newFavorites.iterator();
                while (newFavoriteIterator.hasNext()) {
                    SeriesInfo series = (SeriesInfo) newFavoriteIterator.next();
                    ReportBuffer reportBuffer = bookLibrary.reportBuffer;
                    AccountMark mark = new AccountMark(series, now);
                    ActionType actionType = ActionType.FAVORITE;
                    // Each new favorite is both queued on reportBuffer as an AccountMark and
                    // recorded through recordMark at the same time, with true and an empty string
                    // as the other arguments.
                    reportBuffer.enqueueMark(actionType, mark);
                    bookLibrary.recordMark(actionType, series, true, "", now);
                }
                // Likes that were not in the library before the import.
                ArrayList newLikes = new ArrayList();
                // The scan runs over finalData.likes, the capped merge, so a like dropped by the
                // 500 cap is not reported as new.
                Iterator likeIterator = finalData.likes.iterator();
                while (true) {
                    boolean previousEmpty = false;
                    if (!likeIterator.hasNext()) {
                        break;
                    }
                    Object next = likeIterator.next();
                    SeriesInfo likedSeries = (SeriesInfo) next;
                    List previousLikes = snapshot.likes;
                    if (previousLikes != null && previousLikes.isEmpty()) {
                        previousEmpty = true;
                    }
                    boolean alreadyLiked = false;
                    if (!previousEmpty) {
                        Iterator previousIterator = previousLikes.iterator();
                        while (previousIterator.hasNext()) {
                            if (Intrinsics.areEqual(((SeriesInfo) previousIterator.next()).id, likedSeries.id)) {
                                alreadyLiked = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyLiked) {
                        newLikes.add(next);
                    }
                }
                Iterator newLikeIterator = newLikes.iterator();
                while (newLikeIterator.hasNext()) {
                    SeriesInfo series = (SeriesInfo) newLikeIterator.next();
                    ReportBuffer reportBuffer = bookLibrary.reportBuffer;
                    AccountMark mark = new AccountMark(series, now);
                    ActionType actionType = ActionType.LIKE;
                    reportBuffer.enqueueMark(actionType, mark);
                    bookLibrary.recordMark(actionType, series, true, "", now);
                }
                // Progress entries that are newer than the ones known before the import.
                ArrayList importedHistory = new ArrayList();
                Iterator historyIterator = finalData.history.iterator();
                while (historyIterator.hasNext()) {
                    Object next = historyIterator.next();
                    BackupProgress candidate = (BackupProgress) next;
                    long duration = candidate.duration;
                    long updatedAt = candidate.updatedAt;
                    // Only entries with positive duration and updatedAt and an episodeIndex below
                    // 5000 are considered; all others are never reported.
                    if (duration > 0 && updatedAt > 0 && candidate.episodeIndex < 5000) {
                        Iterator snapshotIterator = snapshot.history.iterator();
                        Object match;
                        while (true) {
                            if (!snapshotIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = snapshotIterator.next();
                            if (Intrinsics.areEqual(((BackupProgress) match).series.id, candidate.series.id)) {
                                break;
                            }
                        }
                        BackupProgress localProgress = (BackupProgress) match;
                        // A series missing from the snapshot counts as -1, so any positive
                        // updatedAt is new for it. Otherwise progress must be strictly newer: 1200
                        // against a snapshot 1000 is reported, 1000 against 1000 is not.
                        if ((localProgress != null ? localProgress.updatedAt : -1L) < updatedAt) {
                            importedHistory.add(next);
                        }
                    }
                }
                Iterator importIterator = importedHistory.iterator();
                while (importIterator.hasNext()) {
                    bookLibrary.reportBuffer.enqueueProgress((BackupProgress) importIterator.next(), null, 3, 0);
                }
                // Persist runs only after every mark and progress entry above has been queued, and
                // it names the merged lists together with favoriteUpdates, accountMarks and
                // syncJournal.
                bookLibrary.persist("favorites", "likes", "later", "progress", "watched", "hidden", "searches", "favoriteUpdates", "accountMarks", "syncJournal");
                DebouncedWriteQueue debouncedWriteQueue = bookLibrary.settingsQueue;
                // The SettingLambda mode picks which field of finalData is written for each key.
                // Indices 0 to 5 must stay aligned with the keys when a setting is added.
                Pair2[] settingPairs = {new Pair2("quality", new SettingLambda(finalData, 0)), new Pair2("playbackSpeed", new SettingLambda(finalData, 1)), new Pair2("autoNext", new SettingLambda(finalData, 2)), new Pair2("contentType", new SettingLambda(finalData, 3)), new Pair2("frameMode", new SettingLambda(finalData, 4)), new Pair2("recommendationPreference", new SettingLambda(finalData, 5))};
                debouncedWriteQueue.enqueueAll(MapUtils.mapOf(settingPairs));
                // save runs after the settings are queued; then the library listener, if one is
                // set, is invoked.
                bookLibrary.save();
                Action action = bookLibrary.listener;
                if (action != null) {
                    action.invoke();
                }
                // Episode cache, filters, focus tag and page are reset before showTab is called,
                // so it sees page 1 and empty caches.
                host.cachedEpisodes.clear();
                host.filterMap.clear();
                host.lastFocusedTag = "";
                host.currentPage = 1;
                // Mask 31 sets all five low bits, so every optional argument takes its default and
                // the false and null values passed here are not used.
                MainActivity.showTab$default(host, false, false, false, false, null, 31);
                LibraryScanner monitorAfterSync = host.favoriteMonitor;
                if (monitorAfterSync != null) {
                    LibraryScanner.restart(monitorAfterSync);
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(host, LocalizedStrings.getString(R.string.library_syncing), 1).show();
                    return unit;
                }
                // Reached only if favoriteMonitor is null at this point, after the library has
                // already been saved.
                Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                throw null;
            case 2:
                Runnable task = (Runnable) first;
                long delay = ((Long) second).longValue();
                int taskRequestCode = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(task, "task");
                // The delay is in milliseconds, as Handler.postDelayed takes it.
                mainActivity.mainHandler.postDelayed(task, delay);
                return unit;
            default:
                SeriesInfo clickedSeries = (SeriesInfo) first;
                View anchor = (View) second;
                int menuRequestCode = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(clickedSeries, "series");
                Intrinsics.checkNotNullParameter(anchor, "anchor");
                // The popup is anchored to the view passed as the second argument, with 0 as its
                // last argument.
                mainActivity.showSeriesPopup(clickedSeries, anchor, 0);
                return unit;
        }
    }
}
