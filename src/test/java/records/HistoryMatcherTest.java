package records;

import static org.junit.Assert.assertEquals;

import app.series.BackupProgress;
import app.series.PendingWatchHistory;
import app.series.SeriesInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Watch-history sync skips uploading records the server's read history already confirms. */
public class HistoryMatcherTest {
    private static PendingWatchHistory record(String seriesId) {
        SeriesInfo series = new SeriesInfo(seriesId, "t", "", "", "", "");
        return new PendingWatchHistory("1", new BackupProgress(series, "77", 2, 500L, 60_000L, false, 1000L), null, 3, 0L, 0);
    }

    private static JSONObject entry(String idKey, String id, long readAt, int vidIndex, long position) throws Exception {
        return new JSONObject().put(idKey, id).put("read_timestamp_ms", readAt).put("vid", "77")
            .put("vid_index", vidIndex).put("current_play_position", position);
    }

    @Test
    public void confirmsLaterReadsAndSameReadsAtLeastAsFarIn() throws Exception {
        List<PendingWatchHistory> records = new ArrayList<>();
        for (String id : new String[]{"1", "2", "3", "4", "5"}) records.add(record(id));
        JSONArray list = new JSONArray()
            .put(entry("book_id_str", "1", 2000L, 1, 0L))
            // A read stamped after this device's now proves nothing.
            .put(entry("book_id", "2", 9000L, 1, 0L))
            // Same time: the server's 1-based vid_index must be the record's episode and its position at least the record's.
            .put(entry("book_id", "3", 1000L, 3, 600L))
            .put(entry("book_id", "4", 1000L, 2, 600L))
            .put(entry("book_id", "5", 1000L, 3, 400L))
            .put(entry("book_id", "6", 2000L, 1, 0L));
        assertEquals(new ArrayList<>(Arrays.asList("1", "3")),
            new ArrayList<>(HistoryMatcher.confirmedIds(new JSONObject().put("data_list", list), records, 5000L)));
        assertEquals(0, HistoryMatcher.confirmedIds(null, records, 5000L).size());
    }

    @Test
    public void mergeKeepsBothReadsInOrder() throws Exception {
        JSONObject first = new JSONObject().put("data_list", new JSONArray().put(entry("book_id", "1", 1L, 1, 0L)));
        JSONObject second = new JSONObject().put("data_list", new JSONArray().put(entry("book_id", "2", 1L, 1, 0L)));
        JSONArray merged = HistoryMatcher.merge(first, second).getJSONArray("data_list");
        assertEquals(2, merged.length());
        assertEquals("2", merged.getJSONObject(1).getString("book_id"));
        assertEquals(1, HistoryMatcher.merge(null, second).getJSONArray("data_list").length());
        assertEquals(1, first.getJSONArray("data_list").length());
    }
}
