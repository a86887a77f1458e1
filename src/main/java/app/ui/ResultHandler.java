/*
 * A callback for two kinds of async result, picked by the constructor. Mode 0 applies a history
 * sync outcome, but only while isSameRequest still matches: a false result resets and retries, a
 * stored failure goes to onSyncError, and success saves the sync time per user key, sets the
 * status text and notifies the listener. Mode 1 applies a catalog page: for the home tab at index
 * 1 it rewrites the library cache. Then it either points the status view at the result when a
 * filter is active, or stores the page on the activity and rebuilds the list after noting which
 * views had focus.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.AccountSession;
import app.series.CacheKey;
import app.series.CatalogPage;
import app.series.ComicRanking;
import app.series.DebouncedWriteQueue;
import app.series.OfflineSyncOutcome;
import app.series.SeriesInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultHandler implements X1.l_2 {
    /**
     * 0 for the sync outcome, 1 for the catalog page; first to fourth hold objects specific to the
     * mode, cast back in b().
     */
    public final int mode;

    public final Object first;
    public final int index;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * In mode 0, the index, session and library let isSameRequest decide whether the outcome still
     * applies.
     */
    public ResultHandler(AccountSync watchHistorySync, OfflineSyncOutcome offlineSyncOutcome, AccountSession accountSession, BookLibrary libraryDao, int index) {
        this.mode = 0;
        this.first = watchHistorySync;
        this.second = offlineSyncOutcome;
        this.third = accountSession;
        this.fourth = libraryDao;
        this.index = index;
    }

    /**
     * Mode 1. Only index 1 together with TabKind.HOME rewrites the library cache and can take
     * the filtered status path below.
     */
    public ResultHandler(TabKind playbackMode, int index, MainActivity mainActivity, CacheKey cacheKey, LinearLayout linearLayout) {
        this.mode = 1;
        this.first = playbackMode;
        this.index = index;
        this.second = mainActivity;
        this.third = cacheKey;
        this.fourth = linearLayout;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.mode) {
            case 0: {
                AccountSync watchHistorySync = (AccountSync) this.first;
                OfflineSyncOutcome offlineSyncOutcome = (OfflineSyncOutcome) this.second;
                AccountSession accountSession = (AccountSession) this.third;
                BookLibrary libraryDao = (BookLibrary) this.fourth;
                // Unboxing the result means a null result throws here.
                boolean outcome = (Boolean) obj;
                // Outcomes for a request that no longer matches are ignored entirely.
                if (AccountSync.isSameRequest(watchHistorySync, this.index, accountSession, libraryDao)) {
                    // A false result resets sync state and schedules a retry, whatever the failure
                    // field holds.
                    if (!outcome) {
                        AccountSync.resetSyncState(watchHistorySync);
                        watchHistorySync.scheduleRetry();
                    } else {
                        // Even with a true result, a stored failure goes to onSyncError instead of
                        // the success path.
                        Throwable th = offlineSyncOutcome.failure;
                        if (th != null) {
                            watchHistorySync.onSyncError(accountSession, th);
                        } else {
                            // On success the retry counter is reset, and the current time is saved
                            // in prefs under the user's key.
                            watchHistorySync.retryCount = 0;
                            watchHistorySync.prefs.edit().putLong(accountSession.user.key(), System.currentTimeMillis()).apply();
                            // count() is read twice, once for the message and once for the
                            // follow-up. For example, 4 gives sync_pushed and scheduleAfter(3000),
                            // while 0 gives offline_synced and no follow-up.
                            String string = LocalizedStrings.getString(libraryDao.count() > 0 ? R.string.sync_pushed : R.string.offline_synced);
                            watchHistorySync.job = null;
                            // job and throttle.claimed are cleared, and the status set, before
                            // stateListener is called with TRUE.
                            watchHistorySync.throttle.claimed = false;
                            watchHistorySync.statusText = string;
                            watchHistorySync.stateListener.b(Boolean.TRUE);
                            if (libraryDao.count() > 0) {
                                watchHistorySync.scheduleAfter(3000L);
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                TabKind playbackMode2 = (TabKind) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                CacheKey cacheKey = (CacheKey) this.third;
                LinearLayout linearLayout = (LinearLayout) this.fourth;
                CatalogPage res = (CatalogPage) obj;
                // The page passed in must not be null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(res, "result");
                boolean more = res.hasMore;
                List items = res.items;
                TabKind playbackMode = TabKind.HOME;
                // Only the home tab at index 1 rewrites the cache; other tabs and indexes leave it
                // as it is.
                if (playbackMode2 == playbackMode && this.index == 1) {
                    BookLibrary libraryDao = mainActivity.library;
                    if (libraryDao == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheKey, "type");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
                    // After clear(), an empty item list adds no page and queues no write.
                    libraryDao.clear();
                    if (!items.isEmpty()) {
                        long now = System.currentTimeMillis();
                        // Only the first 30 items are cached, with descriptions cut to 1500 characters.
                        Iterable firstItems = L1.j_2.a0(items, 30);
                        ArrayList cached = new ArrayList<>(L1.l_2.F(firstItems));
                        for (SeriesInfo info : (Iterable<SeriesInfo>) firstItems) {
                            // Descriptions longer than 1500 characters are cut: one of 2000
                            // characters becomes 1500, and one of 800 stays whole.
                            cached.add(SeriesInfo.copy(info, null, null, kotlin.text.StringsKt.take(info.description, 1500), null, null, 55));
                        }
                        // The page and its timestamp are put under the same cache key.
                        libraryDao.pages.put(cacheKey, new CatalogPage(cached, more, null));
                        libraryDao.updatedAt.put(cacheKey, Long.valueOf(now));
                        DebouncedWriteQueue debouncedWriteQueue = libraryDao.writeQueue;
                        // The write is queued under "home-" plus the cache key id, carrying the
                        // cached list, the more flag and the time.
                        String storeKey = "home-".concat(cacheKey.id);
                        SavedItemsJsonTask task = new SavedItemsJsonTask(cached, more, now);
                        debouncedWriteQueue.enqueueAll(L1.u_2.J(new K1.a_2(storeKey, task)));
                    }
                }
                // The home page at index 1 with an active filter does not replace the list; it
                // only sets the status text and a click handler that carries this result.
                if (playbackMode2 == playbackMode && this.index == 1 && mainActivity.hasFilter) {
                    TextView textView = mainActivity.statusView;
                    if (textView != null) {
                        textView.setText(LocalizedStrings.getString(R.string.status_logged_in));
                        textView.setOnClickListener(new ClickHandler2(3, mainActivity, res));
                    }
                    mainActivity.linkFocusVertical();
                } else {
                    // Otherwise the page replaces the activity's items, its forward-paging flag
                    // and its ranking.
                    mainActivity.items = items;
                    mainActivity.canGoForward = more;
                    mainActivity.filter = res.ranking;
                    // Focus is sampled before removeAllViews drops the current views, and
                    // buildList receives both flags.
                    boolean zPrevHasFocus = false;
                    for (Object focusable : mainActivity.focusableViews) {
                        if (((View) focusable).hasFocus()) {
                            zPrevHasFocus = true;
                            break;
                        }
                    }
                    boolean zPrevHasFocus2 = false;
                    for (Object detached : mainActivity.detachedViews.values()) {
                        if (((View) detached).hasFocus()) {
                            zPrevHasFocus2 = true;
                            break;
                        }
                    }
                    TextView textView2 = mainActivity.countText;
                    if (textView2 != null) {
                        ComicRanking filterResult = mainActivity.filter;
                        String uiText = filterResult != null ? filterResult.updatedText : null;
                        // A missing ranking or a blank updatedText shows catalog_unavailable.
                        textView2.setText(uiText == null || kotlin.text.StringsKt.isBlank(uiText) ? LocalizedStrings.getString(R.string.catalog_unavailable) : uiText);
                    }
                    // obj is reused to hold the focused view in extraViews2, or null when none of
                    // them has focus.
                    Iterator it = mainActivity.extraViews2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        if (((View) next).hasFocus()) {
                            obj = next;
                            break;
                        }
                    }
                    View view = (View) obj;
                    linearLayout.removeAllViews();
                    MainActivity.buildList(mainActivity, linearLayout, zPrevHasFocus, zPrevHasFocus2, view, 8);
                    mainActivity.linkFocusVertical();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
