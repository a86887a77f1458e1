package app.series;

import static org.junit.Assert.assertEquals;

import app.ui.SavedItemsJsonTask;
import com.google.ads.interactivemedia.v3.impl.u_2;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Search and recommendation paging: how a cursor starts, advances and is stored for the next launch. */
public class PagingCursorTest {
    @Test
    public void aFreshSearchStartsAtPageOneOnTheDefaultTab() {
        AllSearchCursor fresh = new AllSearchCursor("q", "owner", 5, 192);
        assertEquals(new AllSearchCursor("q", 0L, "", "", false, 1, null, 11), fresh);
    }

    @Test
    public void advancingASearchTakesTheServerStateButKeepsQueryTabAndOwner() {
        AllSearchCursor current = new AllSearchCursor("q", 0L, "", "", false, 1, "u1", 16);
        // The way ApiClient2 moves to the next page.
        AllSearchCursor next = AllSearchCursor.copy(current, 20L, "sid", "pb", true, 2, null, 64);
        assertEquals(new AllSearchCursor("q", 20L, "sid", "pb", true, 2, "u1", 16), next);
        // A kept field may be passed as null.
        assertEquals(current, AllSearchCursor.copy(current, 0L, null, null, false, 0, null, 126));
    }

    @Test
    public void recommendationCursorChangesOnlyItsRecentGroupsAndRefreshType() throws Exception {
        RecommendationCursor first = new RecommendationCursor("c", "p", "s", 30L, 2, 7, null, null, true, "feed", null, 1088 | 128 | 256, 0);
        RecommendationCursor next = RecommendationCursor.copy(first, Arrays.asList("g1"), 5, 3071);
        assertEquals(Arrays.asList("g1"), next.recentGroupIds);
        assertEquals(0, next.refreshType);
        assertEquals(5, RecommendationCursor.copy(first, Arrays.asList("g1"), 5, 0).refreshType);

        JSONObject stored = new JSONObject(u_2.j(RecommendationPref.SHORT, next, 99L, null));
        assertEquals("drama", stored.getString("type"));
        assertEquals("", stored.getString("account"));
        assertEquals(99L, stored.getLong("savedAt"));
        assertEquals(30L, stored.getLong("offset"));
        assertEquals("g1", stored.getJSONArray("recentGroupIds").getString(0));
    }

    @Test
    public void theSavedFirstPageKeepsThirtyItemsWithTrimmedDescriptions() throws Exception {
        ArrayList<SeriesInfo> items = new ArrayList<>();
        char[] longText = new char[2000];
        Arrays.fill(longText, 'd');
        for (int i = 1; i <= 31; i++) items.add(new SeriesInfo(String.valueOf(i), "t", "c", new String(longText), "b", "g"));
        JSONObject saved = new JSONObject((String) new SavedItemsJsonTask(items, false, 5L).invoke());
        JSONArray list = saved.getJSONArray("items");
        assertEquals(30, list.length());
        assertEquals(1500, list.getJSONObject(0).getString("description").length());
        assertEquals("g", list.getJSONObject(29).getString("tags"));
        assertEquals(false, saved.getBoolean("hasMore"));
    }
}
