package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import org.json.JSONObject;
import org.junit.Test;

/** The LAN backup hands out the library's partitions, with only series the library itself could store. */
public class BackupEncodingTest {
    @Test
    public void keepsLibraryIdsOnlyAndWritesTheStoredShapes() throws Exception {
        SeriesInfo kept = new SeriesInfo("42", "T", "", "", "", "");
        SeriesInfo foreign = new SeriesInfo("x42", "Web", "", "", "", "");
        BackupData data = new BackupData(
            Arrays.asList(kept, foreign),
            Arrays.asList(new BackupProgress(foreign, "1", 0, 0L, 10L, false, 1L), new BackupProgress(kept, "7", 1, 5L, 10L, true, 2L)),
            new LinkedHashSet<>(Collections.singletonList("7")),
            Arrays.asList(new RecentSearch("love", CacheKey.SHORT, true), new RecentSearch("cat", CacheKey.COMIC, false)),
            new BackupSettings(720, 1.5f, true, CacheKey.COMIC, FrameMode.ZOOM, RecommendationPref.SHORT),
            Collections.singletonList(foreign), new LinkedHashSet<>(), Collections.emptyList());
        JSONObject backup = new JSONObject(BookDetail.encode(data));

        assertEquals("lordavio-backup", backup.getString("format"));
        assertEquals(1, backup.getJSONArray("favorites").length());
        assertEquals(0, backup.getJSONArray("later").length());
        assertEquals(1, backup.getJSONArray("progress").length());
        assertEquals("42", backup.getJSONArray("progress").getJSONObject(0).getJSONObject("series").getString("id"));
        assertEquals("7", backup.getJSONArray("watched").getString(0));
        assertTrue(backup.getJSONArray("searches").getJSONObject(0).getBoolean("all"));
        assertFalse(backup.getJSONArray("searches").getJSONObject(1).has("all"));
        assertEquals("comic", backup.getJSONArray("searches").getJSONObject(1).getString("type"));
        assertEquals("comic", backup.getString("contentType"));
        assertEquals("ZOOM", backup.getString("frameMode"));
        assertEquals("drama", backup.getString("recommendationPreference"));
        assertEquals(1.5, backup.getDouble("playbackSpeed"), 0.0);
    }
}
