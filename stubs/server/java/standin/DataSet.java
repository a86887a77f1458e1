/* Stand-in server's data set: the series, episodes, comments, danmaku, boards, ads, update and support channels of catalog.json. */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DataSet {
    final List<Series> series = new ArrayList<>();
    final Map<String, Series> byId = new LinkedHashMap<>();
    final Map<String, Episode> byVid = new LinkedHashMap<>();
    final JSONArray users;
    final JSONArray boards;
    final JSONObject ads;
    final JSONObject update;
    // The beta programme: whether devices may have beta builds, and the beta build; the data set may have none.
    final JSONObject beta;
    final JSONObject support;
    // The main screen's extra web-page tabs; the data set may name none.
    final JSONArray tabs;

    private DataSet(JSONObject root) throws JSONException {
        users = root.getJSONArray("users");
        boards = root.getJSONArray("boards");
        ads = root.getJSONObject("ads");
        update = root.getJSONObject("update");
        beta = root.optJSONObject("beta");
        support = root.getJSONObject("support");
        tabs = root.optJSONArray("tabs") != null ? root.getJSONArray("tabs") : new JSONArray();
        JSONArray list = root.getJSONArray("series");
        for (int i = 0; i < list.length(); i++) {
            Series s = new Series(list.getJSONObject(i));
            series.add(s);
            byId.put(s.id, s);
            for (Episode e : s.episodes) {
                byVid.put(e.vid, e);
            }
        }
    }

    static DataSet load() throws IOException {
        try {
            return new DataSet(new JSONObject(new String(StandInServer.readResource("catalog.json"), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("catalog.json is not valid", e);
        }
    }

    JSONObject user(int index) throws JSONException {
        return users.getJSONObject(index);
    }

    static final class Series {
        final String id;
        final String title;
        final String genre;
        final String intro;
        final List<String> categories = new ArrayList<>();
        final String actor;
        final String role;
        final String crew;
        final String heat;
        final String score;
        final int contentType;
        final int rank;
        final String board;
        final List<Episode> episodes = new ArrayList<>();
        final JSONArray comments;
        final JSONArray danmaku;

        Series(JSONObject json) throws JSONException {
            id = json.getString("id");
            title = json.getString("title");
            genre = json.getString("genre");
            intro = json.getString("intro");
            JSONArray cats = json.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                categories.add(cats.getString(i));
            }
            actor = json.getString("actor");
            role = json.getString("role");
            crew = json.getString("crew");
            heat = json.getString("heat");
            score = json.getString("score");
            contentType = json.getInt("contentType");
            rank = json.getInt("rank");
            board = json.getString("board");
            JSONArray eps = json.getJSONArray("episodes");
            for (int i = 0; i < eps.length(); i++) {
                JSONObject e = eps.getJSONObject(i);
                episodes.add(new Episode(this, i + 1, e.getString("vid"), e.getInt("duration"), e.optBoolean("broken")));
            }
            comments = json.getJSONArray("comments");
            danmaku = json.getJSONArray("danmaku");
        }

        boolean isComic() {
            return contentType == 2;
        }

        /** book_type on the shelf and in history: 3 for a comic drama, 2 for a drama. */
        int bookType() {
            return isComic() ? 3 : 2;
        }

        String cover() {
            return "https://media.example/ad-media/covers/" + id + ".jpg";
        }

        /** category_schema as the app reads it: a JSON array (as a string) of {name}. */
        String categorySchema() throws JSONException {
            JSONArray schema = new JSONArray();
            for (String name : categories) {
                schema.put(new JSONObject().put("name", name));
            }
            return schema.toString();
        }

        /** The fields every series-shaped entry carries (shelf, history, likes, search, cards). */
        JSONObject summary() throws JSONException {
            return new JSONObject()
                    .put("series_id", id).put("series_id_str", id)
                    .put("book_id", id).put("book_id_str", id)
                    .put("series_title", title).put("book_name", title).put("title", title)
                    .put("series_cover_url", cover()).put("series_cover", cover()).put("thumb_url", cover()).put("cover", cover())
                    .put("series_intro", intro).put("video_desc", intro)
                    .put("genre", genre)
                    .put("episode_cnt", episodes.size())
                    .put("content_type", contentType)
                    .put("video_platform", 3);
        }
    }

    static final class Episode {
        final Series series;
        final int index;
        final String vid;
        final int durationSeconds;
        // The stream host has lost this episode's file: the video model still names it, the file is not found.
        final boolean broken;

        Episode(Series series, int index, String vid, int durationSeconds, boolean broken) {
            this.series = series;
            this.index = index;
            this.vid = vid;
            this.durationSeconds = durationSeconds;
            this.broken = broken;
        }

        String cover() {
            return "https://media.example/ad-media/covers/" + vid + ".jpg";
        }
    }
}
