package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AtomicFile;

import app.dispatch2.DispatchTask;
import app.series.AccountIdentity;
import app.series.AccountLibraryData;
import app.series.AccountMark;
import app.series.ActionType;
import app.series.BackupData;
import app.series.BackupProgress;
import app.series.BackupSettings;
import app.series.CacheKey;
import app.series.CollectionMutation;
import app.series.DebouncedWriteQueue;
import app.series.FavoriteUpdate;
import app.series.HistoryMutation;
import app.series.InteractionTarget;
import app.series.LibraryPending;
import app.series.PendingWatchHistory;
import app.series.PlaybackSpeed;
import app.series.RecommendationPref;
import app.series.ReportBuffer;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;
import app.util2.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local library of one account (or of the signed-out device when account is null):
 * favourites, likes, watch later, progress, watched and hidden series, recent searches,
 * favourite-update badges, account marks, the sync journal (reportBuffer) and the playback
 * settings, plus the cached home pages. State lives on the main thread; LibraryStore keeps it on
 * disk through the two debounced write queues.
 */
public final class BookLibrary {
    // Write queues of closed libraries that may still be draining; a load waits for them first so
    // it never reads files a closing library is still writing (DispatchTask kind 8).
    public static final ArrayList openQueues = new ArrayList();
    // Callers touch it to make sure the class and its queue list are initialised.
    public static final Object LOCK = openQueues;

    public final Context context;
    public final AccountIdentity account;
    // "" for the signed-out library, else the account's storage key; a different key means a
    // different library.
    public final String accountKey;
    // Appended to every file and preference name, so each account keeps its own files.
    public final String storageSuffix;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Loads and checks run here, one at a time.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final K1.d_2 prefs;
    public final K1.d_2 homePrefs;
    public final K1.d_2 file;
    public final K1.d_2 store;
    // Library partitions and settings, written through LibraryStore.
    public final DebouncedWriteQueue settingsQueue;
    // Cached home pages ("home-<type>"), written to the home preferences.
    public final DebouncedWriteQueue writeQueue;
    public SeriesLibrary state;
    // The sync journal: pending favourite, like and history mutations and imported ids.
    public ReportBuffer reportBuffer = new ReportBuffer(0);
    // The account's marks by ActionType, each a list of AccountMark, newest first.
    public Map marks = new LinkedHashMap();
    // Home pages by CacheKey (CatalogPage) and when each was saved.
    public final LinkedHashMap pages = new LinkedHashMap();
    public final LinkedHashMap updatedAt = new LinkedHashMap();
    public final ArrayList readyCallbacks = new ArrayList();
    public final ArrayList errorCallbacks = new ArrayList();
    public boolean loading;
    public boolean destroyed;
    // Told after the library changed from outside the UI (an import or a sync).
    public X1.a_2 listener;
    // The continuation of a commit still waiting for its write.
    public Function1 pendingWrite;

    public BookLibrary(Context context, AccountIdentity account) {
        this.context = context;
        this.account = account;
        String key = account != null ? account.storageKey() : null;
        this.accountKey = key != null ? key : "";
        this.storageSuffix = key != null ? "_" + key : "";
        this.prefs = new K1.d_2(new LocalStorageProvider(this, 0));
        this.homePrefs = new K1.d_2(new LocalStorageProvider(this, 1));
        this.file = new K1.d_2(new LocalStorageProvider(this, 2));
        this.store = new K1.d_2(new LocalStorageProvider(this, 3));
        // Told after each batch is written; the library needs nothing further then.
        functions.Action onPersisted = new functions.Action() {
            @Override
            public Object get() {
                return kotlin.Unit.INSTANCE;
            }
        };
        this.settingsQueue = new DebouncedWriteQueue("library-store" + storageSuffix, 400L, new BatchStorageAction(this, 0), onPersisted);
        this.writeQueue = new DebouncedWriteQueue("library-home" + storageSuffix, 1000L, new BatchStorageAction(this, 1), onPersisted);
    }

    public final AtomicFile libraryFile() {
        return (AtomicFile) this.file.a();
    }

    /**
     * Writes one batch in a single commit: each value is a supplier evaluated here, and null
     * removes the key.
     */
    public static boolean writeBatch(SharedPreferences preferences, Map batch) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Object item : batch.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue() instanceof Function0 ? ((Function0) entry.getValue()).invoke() : entry.getValue();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, new LinkedHashSet((Set) value));
            } else {
                throw new IllegalArgumentException("Unsupported library value for " + key);
            }
        }
        return editor.commit();
    }

    /**
     * Starts loading on the executor (DispatchTask kind 8, applied by DispatchRunnable kind 10).
     * A loaded library answers at once; a load in flight only gains the callbacks.
     */
    public final void load(Function0 onReady, Function1 onError) {
        if (this.destroyed) {
            return;
        }
        if (this.state != null) {
            this.handler.post(() -> onReady.invoke());
            return;
        }
        this.readyCallbacks.add(onReady);
        this.errorCallbacks.add(onError);
        if (!this.loading) {
            this.loading = true;
            this.executor.execute(new DispatchTask(8, this));
        }
    }

    public final boolean isLoaded() {
        return this.state != null;
    }

    /**
     * Stops this library: pending writes still drain, and the queues are kept in openQueues until
     * the next load has waited for them.
     */
    public final void close() {
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        synchronized (openQueues) {
            openQueues.add(this.settingsQueue);
            openQueues.add(this.writeQueue);
        }
        this.settingsQueue.close();
        this.writeQueue.close();
        this.executor.shutdown();
    }

    public final SeriesLibrary snapshot() {
        SeriesLibrary current = this.state;
        if (current == null) {
            throw new IllegalStateException("Library is not loaded");
        }
        return current;
    }

    /** The library as BackupData, for the LAN backup and for merging an import. */
    public final BackupData exportData() {
        SeriesLibrary s = snapshot();
        return new BackupData(new ArrayList(s.favorites), new ArrayList(s.items), new LinkedHashSet(s.watched),
                new ArrayList(s.searches), s.settings, new ArrayList(s.later), new LinkedHashSet(s.hidden), new ArrayList(s.likes));
    }

    /** Operations in the sync journal not yet acknowledged by the account. */
    public final int count() {
        return ((Map) this.reportBuffer.reportStore).size() + ((Map) this.reportBuffer.progressStore).size();
    }

    /** Moves watch-history records kept for the account into the sync journal. */
    public final void queueHistory(List records) {
        for (Object item : records) {
            PendingWatchHistory record = (PendingWatchHistory) item;
            this.reportBuffer.enqueueProgress(record.progress, record.type, record.platform, record.episodeCount);
        }
        persist("syncJournal");
    }

    /**
     * Keeps the progress of the episode being watched and, when it changed, queues it for the
     * account's watch history (read_history/update), as setMark queues favourites and likes.
     */
    public final void recordProgress(BackupProgress record, Integer contentType, int platform, int episodeCount) {
        if (snapshot().upsertItem(record)) {
            this.reportBuffer.enqueueProgress(record, contentType, platform, episodeCount);
            persist("progress", "syncJournal");
        }
    }

    /**
     * Queues the named partitions: each is encoded, when the queue writes, from a copy of the
     * state as it is now.
     */
    public final void persist(String... keys) {
        BackupData data = exportData();
        LinkedHashMap batch = new LinkedHashMap();
        for (String key : keys) {
            batch.put(key, encoder(data, key));
        }
        this.settingsQueue.enqueueAll(batch);
    }

    /** Queues one partition with a value the caller has already encoded. */
    public final void saveValue(Object value, String key) {
        LinkedHashMap batch = new LinkedHashMap();
        batch.put(key, constant(value));
        this.settingsQueue.enqueueAll(batch);
    }

    private static X1.a_2 constant(Object value) {
        return new X1.a_2() {
            @Override
            public Object a() {
                return value;
            }
        };
    }

    /** Writes whatever is queued now instead of after the debounce delay. */
    public final void save() {
        this.settingsQueue.flushNow();
        this.writeQueue.flushNow();
    }

    /**
     * Runs next on the main thread with true once everything queued so far is written, false when
     * the write failed.
     */
    public final void commit(Function1 next) {
        this.pendingWrite = next;
        this.settingsQueue.scheduleWriter(new X1.l_2() {
            @Override
            public Object b(Object written) {
                BookLibrary.this.handler.post(() -> {
                    if (BookLibrary.this.pendingWrite == next) {
                        BookLibrary.this.pendingWrite = null;
                    }
                    next.invoke(written);
                });
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Pending journal entries of one owner, in the order they were queued. This library's own
     * entries count too (an account's own are those handed to it): so the signed-out library
     * hands its changes not yet imported to the account signing in, under that account's owner.
     */
    public final LibraryPending loadPending(String owner) {
        String own = this.account != null ? this.account.hashedUserId() : "";
        Set imported = (Set) this.reportBuffer.callbacks;
        ArrayList collections = new ArrayList();
        for (Object item : ((LinkedHashMap) this.reportBuffer.reportStore).values()) {
            CollectionMutation mutation = (CollectionMutation) item;
            if (mutation.owner.equals(owner) || (mutation.owner.equals(own) && !imported.contains(mutation.id))) {
                collections.add(mutation.owner.isEmpty() ? CollectionMutation.withOwner(mutation, owner) : mutation);
            }
        }
        ArrayList history = new ArrayList();
        for (Object item : ((LinkedHashMap) this.reportBuffer.progressStore).values()) {
            HistoryMutation mutation = (HistoryMutation) item;
            if (mutation.owner.equals(owner) || (mutation.owner.equals(own) && !imported.contains(mutation.id))) {
                history.add(mutation.owner.isEmpty() ? HistoryMutation.withOwner(mutation, owner) : mutation);
            }
        }
        return new LibraryPending(collections, history);
    }

    private List markList(ActionType type) {
        List list = (List) this.marks.get(type);
        return list != null ? list : new ArrayList();
    }

    /** The account's favourites, likes and progress as AccountLibraryData. */
    public final AccountLibraryData accountData(String accountId) {
        return new AccountLibraryData(accountId, new ArrayList(markList(ActionType.FAVORITE)),
                new ArrayList(markList(ActionType.LIKE)), new ArrayList(snapshot().items));
    }

    /** Keeps merged account data: its marks replace ours and newer progress replaces older. */
    public final void saveAccountData(AccountLibraryData data) {
        this.marks.put(ActionType.FAVORITE, new ArrayList(data.favorites));
        this.marks.put(ActionType.LIKE, new ArrayList(data.likes));
        SeriesLibrary s = snapshot();
        for (Object item : data.history) {
            s.upsertItem((BackupProgress) item);
        }
        persist("accountMarks", "progress");
    }

    /**
     * Brings the account's remote favourites, likes and progress in. Series with a local change
     * still pending keep their local state; the rest follow the account.
     */
    public final void importRemote(AccountLibraryData remote, LibraryPending pending) {
        AccountLibraryData merged = MediaUtils.mergeRecords(accountData(remote.accountId), remote);
        saveAccountData(merged);
        SeriesLibrary s = snapshot();
        s.favorites = followMarks(s.favorites, merged.favorites, pendingSeries(pending, ActionType.FAVORITE), 500);
        s.likes = followMarks(s.likes, merged.likes, pendingSeries(pending, ActionType.LIKE), 500);
        s.favoriteIds = idsOf(s.favorites);
        // Changes handed over from the signed-out library join this journal, so the next sync
        // sends them; an entry already queued under the same key keeps its place and value.
        for (Object item : pending.collections) {
            ((LinkedHashMap) this.reportBuffer.reportStore).putIfAbsent(((CollectionMutation) item).buildKey(), item);
        }
        for (Object item : pending.history) {
            ((LinkedHashMap) this.reportBuffer.progressStore).putIfAbsent(((HistoryMutation) item).getKey(), item);
        }
        persist("favorites", "likes", "progress", "accountMarks", "syncJournal");
    }

    // Series with a pending change of one kind.
    private static Set pendingSeries(LibraryPending pending, ActionType type) {
        LinkedHashSet ids = new LinkedHashSet();
        for (Object item : pending.collections) {
            CollectionMutation mutation = (CollectionMutation) item;
            if (mutation.kind == type) {
                ids.add(mutation.mark.series.id);
            }
        }
        return ids;
    }

    /**
     * Keeps the result of an account sync: the mutations the account resolved leave the journal,
     * and the account's data comes in under the changes still pending.
     */
    public final void store(AccountLibraryData data, Set resolvedIds, LibraryPending pending) {
        this.reportBuffer.removeByIds(resolvedIds);
        ArrayList collections = new ArrayList();
        for (Object item : pending.collections) {
            if (!resolvedIds.contains(((CollectionMutation) item).id)) {
                collections.add(item);
            }
        }
        ArrayList history = new ArrayList();
        for (Object item : pending.history) {
            if (!resolvedIds.contains(((HistoryMutation) item).id)) {
                history.add(item);
            }
        }
        importRemote(data, new LibraryPending(collections, history));
        persist("syncJournal");
    }

    // Local series with a change still pending first, then the selected marks.
    private static List followMarks(List local, List marks, Set pendingIds, int limit) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object item : local) {
            SeriesInfo series = (SeriesInfo) item;
            if (pendingIds.contains(series.id)) {
                result.put(series.id, series);
            }
        }
        for (Object item : marks) {
            AccountMark mark = (AccountMark) item;
            if (mark.selected && !pendingIds.contains(mark.series.id) && !result.containsKey(mark.series.id)) {
                result.put(mark.series.id, mark.series);
            }
        }
        ArrayList list = new ArrayList(result.values());
        return list.size() > limit ? new ArrayList(list.subList(0, limit)) : list;
    }

    /**
     * Records the account's view of one mark: it replaces the mark for the same series (and, for
     * likes, the same episode) and goes first.
     */
    public final void recordMark(ActionType type, SeriesInfo series, boolean selected, String episodeId, long at) {
        ArrayList list = new ArrayList();
        list.add(new AccountMark(series, selected, at, episodeId));
        for (Object item : markList(type)) {
            AccountMark mark = (AccountMark) item;
            boolean same = mark.series.id.equals(series.id) && (type != ActionType.LIKE || mark.episodeId.equals(episodeId));
            if (!same) {
                list.add(mark);
            }
        }
        this.marks.put(type, list);
        persist("accountMarks");
    }

    /**
     * Favourites or likes a series (or undoes it), queues the change for account sync and records
     * the mark.
     */
    public final void setMark(ActionType type, SeriesInfo series, boolean selected, String episodeId) {
        SeriesLibrary s = snapshot();
        long now = System.currentTimeMillis();
        if (type == ActionType.FAVORITE) {
            s.favorites = withSeries(s.favorites, series, selected, 500);
            s.favoriteIds = idsOf(s.favorites);
            if (!selected) {
                s.favoriteUpdates.remove(series.id);
            }
        } else {
            s.likes = withSeries(s.likes, series, selected, 500);
        }
        AccountMark mark = new AccountMark(series, selected, now, episodeId);
        this.reportBuffer.enqueueMark(type, mark);
        recordMark(type, series, selected, episodeId, now);
        persist(type == ActionType.FAVORITE ? "favorites" : "likes", "favoriteUpdates", "syncJournal");
        notifyChanged();
    }

    // The series moves to the front when added and leaves when removed.
    private static List withSeries(List list, SeriesInfo series, boolean add, int limit) {
        ArrayList result = new ArrayList();
        if (add) {
            result.add(series);
        }
        for (Object item : list) {
            if (!((SeriesInfo) item).id.equals(series.id)) {
                result.add(item);
            }
        }
        return result.size() > limit ? new ArrayList(result.subList(0, limit)) : result;
    }

    private static Set idsOf(List series) {
        LinkedHashSet ids = new LinkedHashSet();
        for (Object item : series) {
            ids.add(((SeriesInfo) item).id);
        }
        return ids;
    }

    private void notifyChanged() {
        X1.a_2 current = this.listener;
        if (current != null) {
            current.a();
        }
    }

    public final boolean isFavorite(String id) {
        return snapshot().favoriteIds.contains(id);
    }

    // The history menu's flag is the like.
    public final boolean isFlagged(String id) {
        return snapshot().isLiked(id);
    }

    public final void setFlagged(String id, boolean liked) {
        SeriesInfo series = findSeries(id);
        if (series != null) {
            setMark(ActionType.LIKE, series, liked, "");
        }
    }

    // The series as the library knows it, from progress, favourites, likes or watch later.
    private SeriesInfo findSeries(String id) {
        SeriesLibrary s = snapshot();
        BackupProgress progress = (BackupProgress) s.itemsById.get(id);
        if (progress != null) {
            return progress.series;
        }
        for (List list : new List[]{s.favorites, s.likes, s.later}) {
            for (Object item : list) {
                if (((SeriesInfo) item).id.equals(id)) {
                    return (SeriesInfo) item;
                }
            }
        }
        return null;
    }

    /** What this device holds: favourite by series, like by series. */
    public final boolean hasLocalInteraction(ActionType type, String seriesId, String videoId) {
        return type == ActionType.FAVORITE ? isFavorite(seriesId) : snapshot().isLiked(seriesId);
    }

    /**
     * The account's last known state for the episode's series (likes also by episode or the whole
     * series), or null when the account has no mark for it.
     */
    public final Boolean cachedInteraction(ActionType type, InteractionTarget target) {
        for (Object item : markList(type)) {
            AccountMark mark = (AccountMark) item;
            if (mark.series.id.equals(target.seriesId)
                    && (type != ActionType.LIKE || mark.episodeId.isEmpty() || mark.episodeId.equals(target.videoId))) {
                return Boolean.valueOf(mark.selected);
            }
        }
        return null;
    }

    /** Adds the series to watch later, or removes it; true when it is now in the list. */
    public final boolean toggleLater(SeriesInfo series) {
        SeriesLibrary s = snapshot();
        boolean add = !s.laterIds.contains(series.id);
        s.later = withSeries(s.later, series, add, 100);
        s.laterIds = idsOf(s.later);
        persist("later");
        return add && s.laterIds.contains(series.id);
    }

    public final boolean isSaved(String id) {
        return snapshot().laterIds.contains(id);
    }

    /** Forgets the progress and the watched mark of one series. */
    public final void removeHistory(String id) {
        SeriesLibrary s = snapshot();
        ArrayList remaining = new ArrayList();
        for (Object item : s.items) {
            if (!((BackupProgress) item).series.id.equals(id)) {
                remaining.add(item);
            }
        }
        s.items = remaining;
        s.itemsById.remove(id);
        s.watched = new LinkedHashSet(s.watched);
        s.watched.remove(id);
        persist("progress", "watched");
    }

    /** Hides a series from recommendations. */
    public final void exclude(String id) {
        SeriesLibrary s = snapshot();
        LinkedHashSet hidden = new LinkedHashSet();
        hidden.add(id);
        for (Object item : s.hidden) {
            if (hidden.size() >= 500) {
                break;
            }
            hidden.add(item);
        }
        s.hidden = hidden;
        persist("hidden");
    }

    public final BackupProgress findProgress(String id) {
        return (BackupProgress) snapshot().itemsById.get(id);
    }

    /**
     * Records how many episodes a favourite has. seen marks them all as seen (the user opened the
     * series); a first count also counts as seen, so only later episodes raise the badge.
     */
    public final void recordEpisodeCount(String id, int total, long checkedAt, boolean seen) {
        SeriesLibrary s = snapshot();
        if (!s.favoriteIds.contains(id) || total <= 0) {
            return;
        }
        FavoriteUpdate previous = s.favoriteUpdates.get(id);
        int seenCount = seen || previous == null ? total : Math.min(previous.seen, total);
        LinkedHashMap updates = new LinkedHashMap(s.favoriteUpdates);
        updates.put(id, new FavoriteUpdate(total, Math.max(seenCount, 1), checkedAt));
        s.favoriteUpdates = updates;
        persist("favoriteUpdates");
    }

    public final int getPreferredResolution() {
        return snapshot().settings.quality;
    }

    public final void setPreferredResolution(int quality) {
        SeriesLibrary s = snapshot();
        s.settings = BackupSettings.copy(s.settings, quality, 0.0f, false, null, null, null, 62);
        persist("quality");
    }

    public final float getPlaybackSpeed() {
        return snapshot().settings.speed;
    }

    public final void setPlaybackSpeed(float speed) {
        SeriesLibrary s = snapshot();
        s.settings = BackupSettings.copy(s.settings, 0, PlaybackSpeed.coerceSpeed(speed), false, null, null, null, 61);
        persist("playbackSpeed");
    }

    public final boolean isAutoNext() {
        return snapshot().settings.autoNext;
    }

    public final CacheKey getContentType() {
        return snapshot().settings.type;
    }

    public final void setContentType(CacheKey type) {
        SeriesLibrary s = snapshot();
        s.settings = BackupSettings.copy(s.settings, 0, 0.0f, false, type, null, null, 55);
        persist("contentType");
    }

    public final RecommendationPref getRecommendationPref() {
        RecommendationPref pref = snapshot().settings.recommendation;
        return pref != null ? pref : RecommendationPref.ALL;
    }

    /** Drops the cached home pages; the next first page refills them. */
    public final void clear() {
        this.pages.clear();
        this.updatedAt.clear();
    }

    // The settings partitions, in the order of SettingLambda's modes.
    private static final List SETTINGS = Arrays.asList("quality", "playbackSpeed", "autoNext", "contentType", "frameMode", "recommendationPreference");

    // The stored form of one partition, as LibraryStore and the checkpoint keep it.
    private X1.a_2 encoder(BackupData data, String key) {
        switch (key) {
            case "favorites":
                return new JsonRowsProvider(0, data.favorites);
            case "likes":
                return new JsonRowsProvider(1, data.likes);
            case "later":
                return new JsonRowsProvider(2, data.later);
            case "progress":
                return new JsonRowsProvider(3, data.history);
            case "searches":
                return new JsonRowsProvider(4, data.searches);
            case "watched":
                return constant(data.watched);
            case "hidden":
                return constant(data.hidden);
            case "favoriteUpdates":
                return new JsonSerializer(new LinkedHashMap(snapshot().favoriteUpdates), 1);
            case "accountMarks":
                return new JsonSerializer(new LinkedHashMap(this.marks), 0);
            case "syncJournal":
                return new X1.a_2() {
                    @Override
                    public Object a() {
                        try {
                            return journalJson(BookLibrary.this.reportBuffer);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                };
            default:
                return new SettingLambda(data, SETTINGS.indexOf(key));
        }
    }

    private static JSONObject markJson(AccountMark mark) throws JSONException {
        return new JSONObject().put("series", mark.series.toJson()).put("selected", mark.selected)
                .put("at", mark.updatedAt).put("episode", mark.episodeId);
    }

    /** The sync journal in the form DataParsers.parseSyncState reads. */
    private static String journalJson(ReportBuffer journal) throws JSONException {
        JSONArray collections = new JSONArray();
        for (Object item : ((LinkedHashMap) journal.reportStore).values()) {
            CollectionMutation mutation = (CollectionMutation) item;
            collections.put(markJson(mutation.mark).put("id", mutation.id).put("owner", mutation.owner).put("kind", mutation.kind.name()));
        }
        JSONArray history = new JSONArray();
        for (Object item : ((LinkedHashMap) journal.progressStore).values()) {
            HistoryMutation mutation = (HistoryMutation) item;
            JSONObject json = new JSONObject().put("id", mutation.id).put("owner", mutation.owner)
                    .put("progress", mutation.progress.toJson()).put("platform", mutation.platform).put("episodes", mutation.episodeCount);
            if (mutation.contentType != null) {
                json.put("type", mutation.contentType.intValue());
            }
            history.put(json);
        }
        JSONArray imported = new JSONArray();
        for (Object id : (Set) journal.callbacks) {
            imported.put(id);
        }
        return new JSONObject().put("schema", 1).put("seeded", journal.enabled).put("collections", collections)
                .put("history", history).put("imported", imported).toString();
    }
}
