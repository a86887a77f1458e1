/*
 * Applies a finished RecommendationBatch to the activity. It clears the loading flags, logs the
 * source, counts and timings, and saves the continuation cursor in the recommendation preferences.
 * It then merges up to 30 new videos into the activity's pending RecommendationQueue, with
 * deduplication. Timings come from the shared timing holder set when the load started and from
 * queuedAt. After merging, it updates the queue's cursor, batch count and hasMore flag, then shows
 * the recommendations, an initial status message, or a status line describing the outcome.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import app.sync.ListUtils;
import app.sync.MapUtils;
import app.core.Pair2;
import kotlin.Unit;
import app.functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.LongHolder;
import app.series.RecommendationCursor;
import app.series.RecentList;
import app.series.RecommendationBatch;
import app.series.RecommendationPage;
import app.series.RecommendationPref;
import app.series.RecommendationQueue;
import app.series.RecommendationVideo;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class BatchResultHandler implements ResultCallback {
  public final MainActivity activity;
  public final RecommendationCursor category;
  public final LongHolder timing;
  /**
   * Subtracted from timing.value to give the logged queue delay, so it must be on the same
   * elapsedRealtime clock.
   */
  public final long queuedAt;
  public final RecommendationPref type;
  public final Set kinds;
  public final Set hidden;
  /**
   * Compared with pending.page; equality means the queue's page has not moved since this load was
   * requested.
   */
  public final long pageNumber;
  public final boolean refresh;
  public final boolean append;

  public BatchResultHandler(
      MainActivity activity,
      RecommendationCursor category,
      LongHolder timing,
      long queuedAt,
      RecommendationPref type,
      Set kinds,
      Set hidden,
      long pageNumber,
      boolean refresh,
      boolean append) {
    this.activity = activity;
    this.category = category;
    this.timing = timing;
    this.queuedAt = queuedAt;
    this.type = type;
    this.kinds = kinds;
    this.hidden = hidden;
    this.pageNumber = pageNumber;
    this.refresh = refresh;
    this.append = append;
  }

  @Override
  public Object accept(Object value) {
    MainActivity activity = this.activity;
    RecommendationCursor category = this.category;
    LongHolder timing = this.timing;
    long queuedAt = this.queuedAt;
    RecommendationPref type = this.type;
    Set kinds = this.kinds;
    Set hidden = this.hidden;
    long pageNumber = this.pageNumber;
    boolean refresh = this.refresh;
    boolean append = this.append;

    RecommendationBatch result = (RecommendationBatch) value;
    // Handles a finished recommendation batch: clears the loading flags, logs timing, stores the
    // continuation cursor, appends new items and updates the status display.
    IOException problem = result.problem;
    // Both loading flags are cleared before anything else, whatever the outcome, so a failed batch
    // does not leave the activity stuck in loading.
    activity.loadingRecommendations = false;
    RecommendationQueue pending = activity.accountLookup;
    activity.loadingMore = false;
    RecommendationPage page = result.page;
    String source = result.source;
    // A null source is logged as "unknown"; because it never equals "home_v2", such batches take
    // the non-home filter below.
    if (source == null) source = "unknown";
    boolean logged = activity.account != null;
    // Logged refresh type is 0 when no category cursor was supplied.
    int refreshes = (category != null) ? category.refreshType : 0;
    List deferred = page.items;
    RecommendationCursor next = page.next;
    int count = deferred.size();
    // Logged continuation offset is 0 when the feed returned no next cursor.
    long cursor = (next != null) ? next.offset : 0L;
    long finished = SystemClock.elapsedRealtime();
    long started = timing.value;

    // Request time is finished minus started and queue time is started minus queuedAt. Example:
    // queued at 1000, started at 1200 and finished at 1750 logs 550 and 200.
    Log.i(
            "LordavioTV",
            "\u63a8\u8350\u6279\u6b21\uff1a\u6765\u6e90="
                + source
                + "\uff0c\u8d26\u53f7="
                + logged
                + "\uff0c\u5237\u65b0="
                + refreshes
                + "\uff0c\u65b0\u589e="
                + count
                + "\uff0c\u7eed\u9875="
                + cursor
                + "\uff0c\u8bf7\u6c42Ms="
                + (finished - started)
                + "\uff0c\u6392\u961fMs="
                + (started - queuedAt));

    // The continuation cursor is saved per recommendation type.
    String cursorKey = "cursor_".concat(type.key);
    // Only a non-null next cursor is written, so when the feed ends the previously stored cursor
    // for this type stays as it was. The stored value also carries the activity's profileKey, the
    // wall-clock time and the library's account key.
    if (next != null) {
      AccountStore cacheSlot = activity.cacheSlot;
      SharedPreferences pref = activity.getRecommendationMemory();
      String encoded =
          com.google.ads.interactivemedia.v3.impl.u_2.j(
              type,
              RecommendationCursor.copy(next, activity.profileKey, 0, 3071),
              System.currentTimeMillis(),
              activity.library.accountKey);
      cacheSlot.putCachedValues(pref, MapUtils.mapOf(new Pair2(cursorKey, encoded)));
    }

    // The queue counts as initial while current() is null; this decides further down whether new
    // items are shown directly.
    boolean initial = pending.current() == null;
    RecentList recent = activity.getRecentList();
    List<String> historyList;
    // The recent list is copied while holding its lock, so the id set is built from a stable
    // snapshot.
    synchronized (recent) {
      historyList = ListUtils.toList(recent.items);
    }
    Set recentIds = ListUtils.toSet(historyList);
    Set dedupe = pending.seenSeriesIds;

    // Takes at most 30 items. Home feed items also skip hidden and recently watched ids; other
    // sources skip ids contained in kinds.
    int before = pending.videos.size();
    // Example: a home_v2 page of 40 items examines only its first 30. An id that is hidden,
    // recently watched or already in seenSeriesIds is skipped.
    for (RecommendationVideo item : (List<RecommendationVideo>) ListUtils.take(page.items, 30)) {
      if (Intrinsics.areEqual(source, "home_v2")) {
        String id = item.info.id;
        if (hidden.contains(id)) continue;
        if (recentIds.contains(id)) continue;
        if (!dedupe.add(id)) continue;
        pending.videos.add(item);
      } else {
        // dedupe.add runs before the kinds check, so an id found in kinds is still recorded as
        // seen and stays excluded in later batches.
        if (dedupe.add(item.info.id) && !(kinds.contains(item.info.id))) {
          pending.videos.add(item);
        }
      }
    }

    // Counted for every batch, including empty or failed ones.
    pending.batchCount++;
    pending.cursor = next;
    // Sources other than home_v2 stop after 100 batches. Example: the 101st batch raises
    // batchCount to 101 and sets hasMore to false even with a next cursor. home_v2 continues while
    // a cursor exists.
    pending.hasMore =
        next != null && (Intrinsics.areEqual(source, "home_v2") || pending.batchCount <= 100);
    // Counts only the videos this batch added, measured against the size before the loop.
    int added = pending.videos.size() - before;
    boolean noProgress = pending.page == pageNumber;
    // A refresh that left the page unchanged on a non-initial queue re-shows the list when
    // needsMore(1) says the queue wants more.
    boolean needsFreshData = refresh && noProgress && !initial && pending.needsMore(1);

    // Order matters: an initial queue with new items, or such a refresh, shows the list. An
    // initial queue with nothing added only gets the status message, flagged with whether a
    // problem occurred.
    if ((initial && added > 0) || needsFreshData) {
      activity.showRecommendations();
    } else if (initial) {
      PlayerOverlayView overlay = activity.statusOverlay;
      if (overlay != null) {
        overlay.showStatusMessage(problem != null);
      }
    } else if (noProgress && !append) {
      PlayerOverlayView overlay = activity.statusOverlay;
      if (overlay != null) {
        String status =
            problem != null
                ? LocalizedStrings.getString(R.string.recommend_failed)
                : added > 0
                    ? LocalizedStrings.getString(R.string.recommend_added)
                    : next != null
                        ? LocalizedStrings.getString(R.string.recommend_more)
                        : LocalizedStrings.getString(R.string.recommend_end);
        int X = PlayerOverlayView.DEFAULT_MODE;
        overlay.showInfo(status, false);
      }
    }

    return Unit.INSTANCE;
  }
}
