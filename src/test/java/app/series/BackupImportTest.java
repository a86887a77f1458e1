package app.series;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import org.json.JSONException;
import org.junit.Test;

/** A backup uploaded to the LAN transfer reads back as the library it was made from; anything else is refused. */
public class BackupImportTest {
    @Test
    public void anExportedLibraryComesBack() throws Exception {
        SeriesInfo a = new SeriesInfo("71", "A", "c", "d", "b", "t");
        SeriesInfo b = new SeriesInfo("72", "B", "", "", "", "");
        BackupData data = new BackupData(
            Arrays.asList(a, b),
            Collections.singletonList(new BackupProgress(b, "9", 1, 5L, 10L, false, 3L)),
            new LinkedHashSet<>(Collections.singletonList("9")),
            Collections.singletonList(new RecentSearch("cat", CacheKey.COMIC, true)),
            new BackupSettings(720, 1.5f, false, CacheKey.COMIC, FrameMode.ZOOM, RecommendationPref.SHORT),
            Collections.singletonList(b), new LinkedHashSet<>(Collections.singletonList("73")), Collections.singletonList(a));

        BackupData back = LocalServer.decode(BookDetail.encode(data));

        assertEquals(Arrays.asList("71", "72"), ids(back.favorites));
        assertEquals(Collections.singletonList("72"), ids(back.later));
        assertEquals(Collections.singletonList("71"), ids(back.likes));
        assertEquals("A", ((SeriesInfo) back.favorites.get(0)).title);
        assertEquals(5L, ((BackupProgress) back.history.get(0)).position);
        assertEquals(Collections.singleton("9"), back.watched);
        assertEquals(Collections.singleton("73"), back.hidden);
        assertEquals(1.5f, back.settings.speed, 0f);
        assertEquals(CacheKey.COMIC, back.settings.type);
    }

    @Test(expected = JSONException.class)
    public void aFileOfAnotherFormatIsRefused() throws Exception {
        LocalServer.decode("{\"format\":\"other\",\"favorites\":[]}");
    }

    private static java.util.List<String> ids(java.util.List<?> series) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object info : series) {
            ids.add(((SeriesInfo) info).id);
        }
        return ids;
    }
}
