/*
 * Parses one page of account data into the shared results list, choosing the JSON layout by mode:
 * liked videos, collected series or watch history. Every branch reads entries with
 * SeriesAdapter.parseSeries and skips those for which it returns null. Each branch throws an
 * IOException when its expected array key is absent, except the liked branch when count is 0. The
 * return value is true while the list, counting entries from earlier pages too, holds fewer than
 * 500 items.
 */
package app.series;

import app.callbacks.ResultCallback;

import com.google.ads.interactivemedia.v3.impl.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShelfJsonParser implements X1.l_2 {

    /**
     * 0 for liked videos, 1 for collected series, and any other value for watch history.
     */
    public final int mode;

    public final ArrayList results;

    public final SeriesAdapter adapter;

    public ShelfJsonParser(ArrayList results, SeriesAdapter adapter, int mode) {
        this.mode = mode;
        this.results = results;
        this.adapter = adapter;
    }

    @Override // app.callbacks.ResultCallback
    public final Object parse(Object obj) {
        JSONObject data = (JSONObject) obj;
        switch (this.mode) {
            case 0: {
                // liked videos
                JSONArray array = data.optJSONArray("mixed_data_list");
                if (array == null) {
                    // a missing list is only accepted when the server reports no entries
                    if (data.optInt("count", -1) != 0) {
                        throw sneakyThrow(new IOException("点赞数据结构已变化"));
                    }
                    array = new JSONArray();
                }
                Iterator iterator = u_2.o(array).iterator();
                while (iterator.hasNext()) {
                    JSONObject item = (JSONObject) iterator.next();
                    SeriesInfo series = SeriesAdapter.parseSeries(item);
                    if (series != null) {
                        // The timestamp and vid are read from the nested video_data object when it
                        // is present, otherwise from the entry itself.
                        JSONObject videoData = item.optJSONObject("video_data");
                        if (videoData != null) {
                            item = videoData;
                        }
                        this.results.add(new AccountMark(series, true, SeriesAdapter.readTimestamp(item, "user_digg_timestamp_ms"), u_2.t("vid", item)));
                    }
                }
                // For example, 480 entries from earlier pages plus 30 here gives 510, so false is
                // returned.
                return this.results.size() < 500;
            }
            case 1: {
                // collected series
                JSONArray array = data.optJSONArray("video_shelf_info");
                if (array == null) {
                    throw sneakyThrow(new IOException("收藏数据结构已变化"));
                }
                Iterator iterator = u_2.o(array).iterator();
                while (iterator.hasNext()) {
                    JSONObject item = (JSONObject) iterator.next();
                    SeriesInfo series = SeriesAdapter.parseSeries(item);
                    if (series != null) {
                        // Collected series carry no video id, so an empty string is stored; the
                        // timestamp reads the keys modify_time and collect_time.
                        this.results.add(new AccountMark(series, true, SeriesAdapter.readTimestamp(item, "modify_time", "collect_time"), ""));
                    }
                }
                return this.results.size() < 500;
            }
            default: {
                // watch history
                JSONArray array = data.optJSONArray("data_list");
                if (array == null) {
                    throw sneakyThrow(new IOException("观看历史结构已变化"));
                }
                ArrayList all = u_2.o(array);
                ArrayList kept = new ArrayList<>();
                // Entries flagged is_delete are dropped before parsing; a missing flag counts as
                // false.
                for (Object entry : all) {
                    if (!((JSONObject) entry).optBoolean("is_delete")) {
                        kept.add(entry);
                    }
                }
                Iterator iterator = kept.iterator();
                while (iterator.hasNext()) {
                    JSONObject item = (JSONObject) iterator.next();
                    SeriesInfo series = SeriesAdapter.parseSeries(item);
                    if (series != null) {
                        String vid = u_2.t("vid", item);
                        Pattern pattern = Pattern.compile("[0-9]{1,30}");
                        // Only digit strings of 1 to 30 characters other than "0" are kept, so
                        // "00" passes while "0" and "12a" do not.
                        if (pattern.matcher(vid).matches() && !vid.equals("0")) {
                            JSONObject videoData = item.optJSONObject("video_data");
                            long duration;
                            if (videoData != null) {
                                // A negative duration is treated as 0, which also turns off the
                                // clamping and the finished flag below.
                                duration = videoData.optLong("duration", 0L);
                                if (duration < 0L) {
                                    duration = 0L;
                                }
                            } else {
                                duration = 0L;
                            }
                            long position = item.optLong("current_play_position", 0L);
                            if (position < 0L) {
                                position = 0L;
                            }
                            // Position is capped to the duration when the duration is above 0.
                            // Position 900 with duration 600 becomes 600, and that entry is then
                            // marked finished because position >= duration.
                            if (duration > 0L) {
                                position = Math.min(position, duration);
                            }
                            // vid_index is treated as 1-based; a missing value gives episode 0,
                            // and anything below 1 is clamped to 0.
                            int episodeIndex = item.optInt("vid_index", 1) - 1;
                            if (episodeIndex < 0) {
                                episodeIndex = 0;
                            }
                            this.results.add(new BackupProgress(series, vid, episodeIndex, position, duration, duration > 0L && position >= duration, SeriesAdapter.readTimestamp(item, "read_timestamp_ms", "update_timestamp_ms")));
                        }
                    }
                }
                return this.results.size() < 500;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
