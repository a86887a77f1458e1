package app.parse;

import static org.junit.Assert.assertEquals;

import app.series.DiscoverFilter;
import app.series.DiscoverOption;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The ranking page's filters and cards, as the discover panel reads them. */
public class DiscoverJsonTest {
    private static JSONObject item(String id, String name, JSONObject sub) throws Exception {
        JSONObject item = new JSONObject().put("selector_item_id", id).put("show_name", name);
        return sub == null ? item : item.put("sub_cell_selector", sub);
    }

    private static JSONObject rows(JSONObject... items) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject item : items) array.put(item);
        return new JSONObject().put("outer_row", new JSONObject().put("items", array));
    }

    @Test
    public void filtersNeedAnIdATitleAndASelectableOption() throws Exception {
        JSONObject selector = rows(
            item("genre", "Genre", rows(item("1", "Love", null), item("", "No id", null), item("2", "", null))),
            item("year", "Year", rows(item("", "No id", null))),
            item("", "No id", rows(item("1", "A", null))),
            item("sort", "Sort", null));
        ArrayList filters = DiscoverJson.parseFilters(selector, false);
        assertEquals(1, filters.size());
        DiscoverFilter genre = (DiscoverFilter) filters.get(0);
        assertEquals("genre", genre.id);
        assertEquals(1, genre.options.size());
        assertEquals("Love", ((DiscoverOption) genre.options.get(0)).title);
        assertEquals(0, DiscoverJson.parseFilters(null, true).size());
    }

    @Test
    public void cardsAreCollectedInOrderDownToFourLevels() throws Exception {
        JSONObject cell = new JSONObject().put("video_data", new JSONArray().put(new JSONObject().put("n", 0)));
        JSONObject inner = cell;
        for (int level = 1; level <= 5; level++) {
            JSONObject child = new JSONObject().put("video_data", new JSONArray().put(new JSONObject().put("n", level)).put("not a card"));
            inner.put("cell_data", new JSONArray().put(child));
            inner = child;
        }
        List<JSONObject> cards = new ArrayList<>();
        DiscoverJson.collectCards(cards, cell, 0);
        assertEquals(5, cards.size());
        for (int i = 0; i < cards.size(); i++) assertEquals(i, cards.get(i).getInt("n"));
    }
}
