/*
 * Keeps pending watch-history rows in a string-keyed LinkedHashMap, so they stay in insertion
 * order. toJson writes them as a schema-1 object whose "rows" array follows that order.
 */
package app.series;

import L1.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WatchHistoryStore {
    public final LinkedHashMap<String, PendingWatchHistory> rows = new LinkedHashMap<>();
    public long version;

    public final String toJson() throws JSONException {
        JSONObject root = new JSONObject().put("schema", 1);
        Collection<PendingWatchHistory> values = rows.values();
        ArrayList<JSONObject> list = new ArrayList<>(l_2.F(values));
        // Each row writes accountId, the progress JSON, platform and episodeCount. lastWatchedMs
        // is not written.
        for (PendingWatchHistory row : values) {
            JSONObject rowJson = new JSONObject()
                .put("accountId", row.accountId)
                .put("progress", row.progress.toJson())
                .put("platform", row.platform)
                .put("episodeCount", row.episodeCount);
            Integer type = row.type;
            // When type is null, the "type" key is left out instead of being written as null.
            if (type != null) {
                rowJson.put("type", type.intValue());
            }
            list.add(rowJson);
        }
        return root.put("rows", new JSONArray(list)).toString();
    }
}
