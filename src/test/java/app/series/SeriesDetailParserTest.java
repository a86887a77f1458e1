package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** A series opens for playback only with a complete, consistent episode list from its detail answer. */
public class SeriesDetailParserTest {
    private static JSONObject video(String vid, int index) throws Exception {
        return new JSONObject().put("vid", vid).put("vid_index", index).put("series_id", "100");
    }

    private static JSONObject detail(int episodeCount, JSONArray videos, String... directory) throws Exception {
        JSONArray items = new JSONArray();
        for (String id : directory) items.put(new JSONObject().put("video_id", id));
        JSONObject videoData = new JSONObject().put("series_id_str", "100").put("series_title", "Title")
            .put("episode_cnt", episodeCount).put("video_list", videos);
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("video_data", videoData)
            .put("dir_data", new JSONObject().put("item_list", items)));
    }

    private static JSONObject videoData(JSONObject detail) throws Exception {
        return detail.getJSONObject("data").getJSONObject("video_data");
    }

    @Test
    public void readsTheSeriesWithItsEpisodesInIndexOrder() throws Exception {
        JSONObject answer = detail(3, new JSONArray().put(video("12", 2)).put(video("11", 1)).put(video("13", 3)));
        JSONArray categories = new JSONArray();
        for (String name : new String[]{"A", " ", "B", "C", "A", "D", "E", "F"}) categories.put(new JSONObject().put("name", name));
        videoData(answer).remove("series_id_str");
        videoData(answer).put("series_id", 100).put("series_cover", "//img.example/c.jpg").put("category_schema", categories.toString())
            .put("content_type", 0);
        SeriesDetail detail = SeriesParser.parseSeriesDetail("100", answer);
        assertEquals(Arrays.asList("11", "12", "13"), detail.episodes);
        assertEquals("https://img.example/c.jpg", detail.series.cover);
        assertEquals("全 3 集", detail.series.badge);
        assertEquals("A · B · C · D · E", detail.series.tags);
        assertNull(detail.videoContentType);
        assertEquals(3, detail.videoPlatform);

        // Unreadable categories leave the tags empty rather than failing the series.
        videoData(answer).put("category_schema", "not json");
        assertEquals("", SeriesParser.parseSeriesDetail("100", answer).series.tags);
    }

    @Test
    public void theDirectoryStandsInWhenTheVideoListHasGapsButNotAgainstIt() throws Exception {
        JSONArray gapped = new JSONArray().put(video("11", 1)).put(video("13", 3)).put(video("14", 4));
        assertEquals(Arrays.asList("11", "12", "13", "14"),
            SeriesParser.parseSeriesDetail("100", detail(0, gapped, "11", "12", "13", "14")).episodes);
        // Both usable: the video list wins.
        JSONArray two = new JSONArray().put(video("11", 1)).put(video("12", 2));
        assertEquals(Arrays.asList("11", "12"), SeriesParser.parseSeriesDetail("100", detail(0, two, "11", "12", "13")).episodes);
        // A directory that puts a known video elsewhere is not used either.
        assertRefused(IOException.class, detail(0, gapped, "11", "12", "14", "13"));
    }

    @Test
    public void refusesAnswersForAnotherSeriesOrOutOfShape() throws Exception {
        assertRefused(IOException.class, new JSONObject().put("code", 1));
        assertRefused(IOException.class, new JSONObject().put("code", 0));
        assertRefused(IOException.class, new JSONObject().put("code", 0).put("data", new JSONObject()));
        JSONArray one = new JSONArray().put(video("11", 1));
        JSONObject other = detail(1, one);
        videoData(other).put("series_id_str", "101");
        assertRefused(IOException.class, other);
        JSONObject untitled = detail(1, one);
        videoData(untitled).put("series_title", " ");
        assertRefused(IOException.class, untitled);
        assertRefused(IOException.class, detail(1, new JSONArray().put(video("11", 1).put("series_id", "999"))));
    }

    @Test
    public void lockedOrDisabledContentIsNotPlayable() throws Exception {
        JSONObject disabled = detail(1, new JSONArray().put(video("11", 1)));
        videoData(disabled).put("disable_play", true);
        assertRefused(SeriesNotPlayableException.class, disabled);
        assertRefused(SeriesNotPlayableException.class, detail(1, new JSONArray().put(video("11", 1).put("disable_play", true))));
        JSONObject locked = detail(1, new JSONArray().put(video("11", 1)), "11");
        locked.getJSONObject("data").getJSONObject("dir_data").getJSONArray("item_list").getJSONObject(0).put("need_unlock", true);
        assertRefused(SeriesNotPlayableException.class, locked);
    }

    @Test
    public void anEpisodeListNeedsUniqueNumericIdsAndTheAnnouncedCount() {
        assertTrue(SeriesParser.isValidEpisodeList(2, Arrays.asList("1", "2")));
        assertTrue(SeriesParser.isValidEpisodeList(0, Arrays.asList("1", "2", "3")));
        assertFalse(SeriesParser.isValidEpisodeList(3, Arrays.asList("1", "2")));
        assertFalse(SeriesParser.isValidEpisodeList(0, Arrays.asList("1", "1")));
        assertFalse(SeriesParser.isValidEpisodeList(0, Arrays.asList("1", "v2")));
        assertFalse(SeriesParser.isValidEpisodeList(0, Collections.emptyList()));
    }

    private static void assertRefused(Class<? extends IOException> type, JSONObject answer) {
        try {
            SeriesParser.parseSeriesDetail("100", answer);
            fail("expected " + type.getSimpleName());
        } catch (IOException e) {
            assertEquals(type, e.getClass());
        }
    }
}
