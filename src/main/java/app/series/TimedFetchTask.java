/*
 * Loads a batch of home-feed recommendations in one of two ways, depending on timedFlag. When the
 * flag is false, it calls SharedUtils.loadHomeFeed directly with the cursor, the known and
 * collected ID sets and the loader, and rethrows any IOException. When the flag is true, it starts
 * from the cursor held in cursorHolder and runs a BackgroundTask2 under a 15-second limit. In that
 * path an IOException becomes an empty error batch, and an error batch is always given some next
 * cursor.
 */
package app.series;

import app.callbacks.Action;
import app.runtime.FlagHolder;
import app.runtime.ValueHolder;
import app.sync.EmptyLists;
import app.ui.BackgroundTask2;
import app.ui.MultiActionHandler;
import app.util2.MediaUtils;
import helpers.SharedUtils;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TimedFetchTask implements Action {

    public final FlagHolder timedFlag;

    public final RecommendationCursor cursor;

    public final Set knownIds;

    public final LinkedHashSet collectedIds;

    public final FeedLoader feedLoader;

    public final ValueHolder cursorHolder;

    public final Set timedIds;

    public final FeedLoader fallbackLoader;

    public TimedFetchTask(FlagHolder timedFlag, RecommendationCursor cursor, Set knownIds, LinkedHashSet collectedIds, FeedLoader feedLoader, ValueHolder cursorHolder, Set timedIds, FeedLoader fallbackLoader) {
        this.timedFlag = timedFlag;
        this.cursor = cursor;
        this.knownIds = knownIds;
        this.collectedIds = collectedIds;
        this.feedLoader = feedLoader;
        this.cursorHolder = cursorHolder;
        this.timedIds = timedIds;
        this.fallbackLoader = fallbackLoader;
    }

    @Override // app.callbacks.Action
    public final Object call() {
        RecommendationCursor recommendationCursor = this.cursor;
        Set set = this.knownIds;
        LinkedHashSet linkedHashSet = this.collectedIds;
        FeedLoader loader = this.feedLoader;
        Set timedSet = this.timedIds;
        FlagHolder flagHolder = this.timedFlag;
        // The direct path returns before the flag is touched, so it leaves timedFlag false.
        if (!flagHolder.value) {
            try {
                // the callee may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                RecommendationBatch loadedBatch = SharedUtils.loadHomeFeed(recommendationCursor, set, linkedHashSet, loader);
                loadedBatch.page.items.isEmpty();
                return loadedBatch;
            } catch (IOException e) {
                ThreadLocal scope = CancelableScope.currentScope;
                // MediaUtils.checkCancellation is called before the error leaves, on both paths.
                MediaUtils.checkCancellation();
                throw sneakyThrow(e);
            }
        }
        flagHolder.value = true;
        ValueHolder valueHolder = this.cursorHolder;
        RecommendationCursor startCursor = (RecommendationCursor) valueHolder.value;
        MultiActionHandler multiActionHandler = new MultiActionHandler(11, valueHolder, this.fallbackLoader);
        // cursorRef is passed to the background task and read again in the catch block. The error
        // batch therefore carries whatever cursor it holds at failure time, starting from
        // startCursor.
        Y1.n_2 cursorRef = new Y1.n_2();
        cursorRef.g = startCursor;
        Y1.k_2 doneFlag = new Y1.k_2();
        RecommendationBatch recommendationBatch;
        try {
            // the callee may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            ThreadLocal scope = CancelableScope.currentScope;
            // 15000L is the limit in milliseconds, that is, 15 seconds.
            recommendationBatch = (RecommendationBatch) MediaUtils.runWithTimeout(15000L, new BackgroundTask2(cursorRef, multiActionHandler, doneFlag, timedSet));
        } catch (IOException e) {
            ThreadLocal scope = CancelableScope.currentScope;
            MediaUtils.checkCancellation();
            // An empty item list with the exception attached replaces the batch, so the failure
            // does not propagate.
            recommendationBatch = new RecommendationBatch(new RecommendationPage(EmptyLists.kind, (RecommendationCursor) cursorRef.g), e, 4);
        }
        RecommendationBatch result = RecommendationBatch.copy(recommendationBatch, null, 3);
        // For an error batch whose page has no next cursor, a fresh cursor built from empty
        // strings and the "category" argument is substituted. The caller then still has a position
        // to continue from. Batches without a problem skip this step.
        if (result.problem != null) {
            RecommendationPage recommendationPage = result.page;
            if (recommendationPage.next == null) {
                RecommendationPage recommendationPageCopy = RecommendationPage.copy(recommendationPage, null, new RecommendationCursor("", "", "", 0L, 0, 0, null, null, false, "category", null, 3520, 0), 1);
                result = RecommendationBatch.copy(result, recommendationPageCopy, 6);
            }
        }
        return result;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
