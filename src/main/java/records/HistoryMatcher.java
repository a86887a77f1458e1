package records;

import app.series.BackupProgress;
import app.series.PendingWatchHistory;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watch-history confirmation: which pending records the server's read history already holds, so
 * they need no upload.
 */
public final class HistoryMatcher {
    private HistoryMatcher() {
    }

    /**
     * One history holding the entries of both reads, first's before second's. The inputs are not
     * changed.
     */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONArray merged = new JSONArray();
        for (JSONObject history : new JSONObject[]{first, second}) {
            JSONArray list = history != null ? history.optJSONArray("data_list") : null;
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    merged.put(list.opt(i));
                }
            }
        }
        try {
            return new JSONObject().put("data_list", merged);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Series ids of the records the history confirms. An entry confirms its record when the server
     * read it later, or at the same time on the same episode at least as far in. A soft-deleted
     * entry counts too: the server's state is then newer than the record. A later timestamp ahead
     * of this device's clock (now) proves nothing and does not confirm.
     */
    public static Set confirmedIds(JSONObject history, List records, long now) {
        LinkedHashMap<String, PendingWatchHistory> byId = new LinkedHashMap<>();
        for (Object item : records) {
            PendingWatchHistory record = (PendingWatchHistory) item;
            byId.put(record.progress.series.id, record);
        }
        LinkedHashSet<String> confirmed = new LinkedHashSet<>();
        JSONArray list = history != null ? history.optJSONArray("data_list") : null;
        if (list == null) {
            return confirmed;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            String bookId = entry.optString("book_id_str", "");
            if (bookId.isEmpty()) {
                bookId = entry.optString("book_id", "");
            }
            PendingWatchHistory record = byId.get(bookId);
            if (record == null) {
                continue;
            }
            BackupProgress progress = record.progress;
            long readAt = entry.optLong("read_timestamp_ms", 0L);
            boolean newer = readAt > progress.updatedAt && readAt <= now;
            boolean same = readAt == progress.updatedAt
                    && Objects.equals(entry.optString("vid", ""), progress.episodeId)
                    && entry.optInt("vid_index", 0) == progress.episodeIndex + 1
                    && entry.optLong("current_play_position", -1L) >= progress.position;
            if (newer || same) {
                confirmed.add(bookId);
            }
        }
        return confirmed;
    }
}
