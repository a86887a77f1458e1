package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.series.FavoriteUpdate;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;

/** The stored favourite-update badges come back with the library: valid ones of favourites only. */
public class LibraryRestoreTest {
    private static Map<String, Object> stored(String updates) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("favorites", new JSONArray().put(new SeriesInfo("1", "A", "", "", "", "").toJson())
                .put(new SeriesInfo("2", "B", "", "", "", "").toJson()).toString());
        map.put("favoriteUpdates", updates);
        return map;
    }

    @Test
    public void keepsCheckedFavouritesAndDropsTheRest() {
        SeriesLibrary one = CommonUtils.parseProgress(stored("{\"1\":{\"total\":5,\"seen\":3,\"checkedAt\":10}}"));
        assertEquals(new FavoriteUpdate(5, 3, 10), one.favoriteUpdates.get("1"));
        assertEquals(2, one.favoriteUpdates.get("1").getUnseen());

        // Seen 0 is no valid check, and a series that is no longer a favourite loses its badge.
        SeriesLibrary some = CommonUtils.parseProgress(stored("{\"1\":{\"total\":5,\"seen\":0,\"checkedAt\":10},"
                + "\"2\":{\"total\":4,\"seen\":4,\"checkedAt\":20},\"9\":{\"total\":1,\"seen\":1,\"checkedAt\":30}}"));
        assertEquals(1, some.favoriteUpdates.size());
        assertEquals(new FavoriteUpdate(4, 4, 20), some.favoriteUpdates.get("2"));
    }

    @Test
    public void unreadableUpdatesLeaveTheFavourites() {
        SeriesLibrary library = CommonUtils.parseProgress(stored("not json"));
        assertTrue(library.favoriteUpdates.isEmpty());
        assertEquals(2, library.favorites.size());
    }
}
