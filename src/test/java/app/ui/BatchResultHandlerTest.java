package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.runtime.LongHolder;
import app.series.RecommendationBatch;
import app.series.RecommendationCursor;
import app.series.RecommendationPage;
import app.series.RecommendationPref;
import app.series.RecommendationQueue;
import app.series.RecommendationVideo;
import app.series.SeriesInfo;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

/** A recommendation batch into the queue (BatchResultHandler): its rules on what is kept and how paging goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class BatchResultHandlerTest {
    @Test
    public void aBatchKeepsThirtyLeavesOutHiddenAndRecentSavesItsCursorAndOtherSourcesStopAfterAHundred() throws Exception {
        MainActivity activity = Tv.start().get();
        RecommendationQueue queue = activity.accountLookup;
        queue.reset(null);
        List<RecommendationVideo> items = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            String id = "71990000000000000" + (10 + i);
            items.add(new RecommendationVideo(new SeriesInfo(id, "S" + i, "", "", "", ""), "72" + id, "", new ArrayList(), false, 1, 1, 1, 3, false, ""));
        }
        Set hidden = Collections.singleton(items.get(0).series.id);
        activity.recentList.items.add(items.get(1).series.id);
        RecommendationCursor next = new RecommendationCursor("cell", "plan", "session", 40L, 16, 7, null, null, false, "home_v2", null, 3520, 0);
        handler(activity, hidden).accept(new RecommendationBatch(new RecommendationPage(items, next), null, "home_v2"));
        // The first 30 of the batch, less the hidden and the recent one.
        assertEquals(28, queue.videos.size());
        assertEquals(items.get(2), queue.current());
        assertTrue(queue.hasMore);
        String saved = activity.cacheSlot.getCachedString(activity.getRecommendationMemory(), "cursor_all");
        assertTrue(saved, saved.contains("\"offset\":40") && saved.contains("\"sessionId\":\"session\""));

        // Another source pages on for 100 batches only.
        queue.batchCount = 99;
        handler(activity, hidden).accept(new RecommendationBatch(new RecommendationPage(new ArrayList(), next), null, "category"));
        assertTrue(queue.hasMore);
        handler(activity, hidden).accept(new RecommendationBatch(new RecommendationPage(new ArrayList(), next), null, "category"));
        assertFalse(queue.hasMore);
    }

    private static BatchResultHandler handler(MainActivity activity, Set hidden) {
        return new BatchResultHandler(activity, null, new LongHolder(), 0L, RecommendationPref.ALL, Collections.emptySet(), hidden, 1L, false, true);
    }
}
