package app.series;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of library data that leaves the app: a series as stored in backups and marks, and
 * the whole backup the LAN transfer hands out. The backup keys and value shapes are the library's
 * own partitions (favorites, likes, later, progress, watched, hidden, searches and the settings), so
 * the importing side restores it with the same tolerant reader as the stored library.
 */
public final class BookDetail {
    /** Series ids as the library keeps them: 1 to 30 digits, no leading zero. */
    public static final e2.e_2 json = new e2.e_2("[1-9][0-9]{0,29}");
    // The same pattern under the names other callers read (they only make sure it is initialised).
    public static final e2.e_2 traceConfig = json;
    public static final e2.e_2 config = json;

    private BookDetail() {
    }

    /** The stored form of a series: id, title, cover, description, badge and tags. */
    public static JSONObject seriesJson(SeriesInfo series) {
        return series.toJson();
    }

    /** The same as seriesJson, under the name other callers use. */
    public static JSONObject seriesToJson(SeriesInfo series) {
        return seriesJson(series);
    }

    /** The backup as JSON text; series whose id is not a library id are left out. */
    public static String encode(BackupData data) {
        try {
            JSONObject root = new JSONObject().put("format", "lordavio-backup").put("version", 1)
                    .put("favorites", seriesArray(data.favorites))
                    .put("likes", seriesArray(data.likes))
                    .put("later", seriesArray(data.later));
            JSONArray progress = new JSONArray();
            for (Object item : data.history) {
                BackupProgress entry = (BackupProgress) item;
                if (json.matches(entry.series.id)) {
                    progress.put(entry.toJson());
                }
            }
            root.put("progress", progress);
            root.put("watched", new JSONArray((Collection) data.watched));
            root.put("hidden", new JSONArray((Collection) data.hidden));
            JSONArray searches = new JSONArray();
            for (Object item : data.searches) {
                RecentSearch search = (RecentSearch) item;
                JSONObject row = new JSONObject().put("query", search.query).put("type", search.type.key);
                // "all" is written only when true, as the library stores it.
                if (search.all) {
                    row.put("all", true);
                }
                searches.put(row);
            }
            root.put("searches", searches);
            BackupSettings settings = data.settings;
            root.put("quality", settings.quality).put("playbackSpeed", (double) settings.speed).put("autoNext", settings.autoNext)
                    .put("contentType", settings.type.key).put("frameMode", settings.frame.name())
                    .put("recommendationPreference", settings.recommendation.key);
            return root.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray seriesArray(Collection list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            SeriesInfo series = (SeriesInfo) item;
            if (json.matches(series.id)) {
                array.put(series.toJson());
            }
        }
        return array;
    }
}
