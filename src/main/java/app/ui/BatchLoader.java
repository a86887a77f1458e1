/*
 * Loads one recommendation batch under a 10 second timeout. call() stamps the start time into the
 * shared timing holder, builds two FeedLoader fetchers (indices 0 and 1) over the activity's
 * repository, and hands them to a TimedFetchTask. The task shares two holders with this class: a
 * progress flag and a resume cursor. When the task fails with a non-auth IOException after setting
 * the progress flag, call() returns an empty page carrying the resume cursor instead of the
 * failure. Every other failure propagates unchanged.
 */
package app.ui;

import android.os.SystemClock;

import app.collections.EmptyList;
import app.functions.Action;
import app.runtime.BoolHolder;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.LongHolder;
import app.runtime.ObjectHolder;
import app.series.AuthException;
import app.series.RecommendationCursor;
import app.series.RecommendationBatch;
import app.series.TimedFetchTask;
import app.series.FeedLoader;
import app.series.RecommendationPage;
import app.series.RecommendationPref;
import app.series.ApiClient2;
import app.util2.MediaUtils;

import com.lordavio.tv.MainActivity;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Loads one recommendation batch with a 10 second timeout. An I/O failure after the task made
 * progress yields an empty page that keeps the resume cursor.
 */
public final class BatchLoader implements Action {
  /**
   * Shared holder that receives elapsedRealtime when call() starts, so whoever holds the same
   * holder can measure request time from it.
   */
  public final LongHolder timing;
  public final MainActivity activity;
  public final RecommendationPref category;
  public final RecommendationCursor request;
  public final Set kinds;
  public final Set hidden;

  /**
   * Ids already seen, passed straight to the fetch task together with hidden and kinds.
   */
  public final LinkedHashSet seenIds;

  public BatchLoader(
      LongHolder timing,
      MainActivity activity,
      RecommendationPref category,
      RecommendationCursor request,
      Set kinds,
      boolean allowScroll,
      Set hidden,
      LinkedHashSet seenIds) {
    this.timing = timing;
    this.activity = activity;
    this.category = category;
    this.request = request;
    this.kinds = kinds;
    this.hidden = hidden;
    this.seenIds = seenIds;
  }

  @Override
  public Object call() {
    LinkedHashSet seenIds = this.seenIds;
    timing.value = SystemClock.elapsedRealtime();
    ApiClient2 repository = activity.getRepository();
    RecommendationPref category = this.category;
    Set hidden = this.hidden;
    Set kinds = this.kinds;
    FeedLoader firstFetcher = new FeedLoader(repository, category, kinds, 0);
    FeedLoader secondFetcher = new FeedLoader(repository, category, kinds, 1);
    BoolHolder progressed = new BoolHolder();
    progressed.value = false;
    ObjectHolder resumeCursor = new ObjectHolder();
    RecommendationCursor request = this.request;
    // Seeds the resume cursor only from a "category" request with a positive offset. Example: a
    // "category" cursor at offset 40 resumes from itself, while offset 0 or any other source
    // starts with null.
    resumeCursor.value =
        request != null && Intrinsics.areEqual(request.source, "category") && request.offset > 0L
            ? request
            : null;
    try {
      return (RecommendationBatch) MediaUtils.withTimeout(
          10000L,
          new TimedFetchTask(
              progressed, request, hidden, seenIds, firstFetcher, resumeCursor, kinds, secondFetcher));
    } catch (Exception thrown) {
      // Only an IOException can become a partial result; anything else leaves through sneakyThrow
      // without being wrapped.
      if (!(thrown instanceof IOException)) {
        throw sneakyThrow(thrown);
      }
      IOException e = (IOException) thrown;
      // Runs on every IOException path, including the two that rethrow just below.
      MediaUtils.resetTimeout();
      // Auth failures, and failures before the task set the progress flag, are rethrown, so the
      // caller sees a real error rather than an empty page.
      if (e instanceof AuthException || !progressed.value) {
        throw sneakyThrow(e);
      }
      RecommendationCursor resume = (RecommendationCursor) resumeCursor.value;
      // If the task left no cursor, a new "category" cursor with default fields is built, so the
      // empty page still carries a next cursor.
      RecommendationCursor cursor =
          resume == null
              ? new RecommendationCursor("", "", "", 0L, 0, 0, null, null, false, "category", null, 3520, 0)
              : resume;
      RecommendationPage page = new RecommendationPage(EmptyList.INSTANCE, cursor);
      // The IOException is kept alongside the empty page, so the receiver can still report the
      // failure.
      return new RecommendationBatch(page, e, 4);
    }
  }

  /** Rethrows [thrown] unchanged, including checked exceptions. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as-is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
