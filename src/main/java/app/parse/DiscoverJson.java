package app.parse;

import app.series.DiscoverFilter;
import app.series.DiscoverOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the ranking page's JSON: a board's filters and the cards of a cell. */
public final class DiscoverJson {
    private DiscoverJson() {
    }

    /**
     * A selector lists its filters under outer_row.items, each with its options under
     * sub_cell_selector.outer_row.items, in the same shape as the board selector. A missing
     * selector gives no filters. Panel and background selectors are read alike; background tells
     * only which of the two the rows came from.
     */
    public static ArrayList parseFilters(JSONObject selector, boolean background) {
        ArrayList filters = new ArrayList();
        for (JSONObject row : rowItems(selector)) {
            String id = row.optString("selector_item_id", "");
            String title = row.optString("show_name", "");
            ArrayList options = new ArrayList();
            for (JSONObject item : rowItems(row.optJSONObject("sub_cell_selector"))) {
                String optionId = item.optString("selector_item_id", "");
                String optionTitle = item.optString("show_name", "");
                if (!optionId.isEmpty() && !optionTitle.isEmpty()) {
                    options.add(new DiscoverOption(optionId, optionTitle));
                }
            }
            // A filter without an id, a title or any option cannot be selected, so it is dropped.
            if (!id.isEmpty() && !title.isEmpty() && !options.isEmpty()) {
                filters.add(new DiscoverFilter(id, title, options));
            }
        }
        return filters;
    }

    /**
     * Adds every card under cell.video_data and under each nested cell_data[] entry, in order.
     * Ranking pages put them at cell_view.cell_data[].video_data[]; nesting deeper than four
     * levels is not followed.
     */
    public static void collectCards(List cards, JSONObject cell, int depth) {
        if (cell == null || depth > 4) {
            return;
        }
        JSONArray videos = cell.optJSONArray("video_data");
        if (videos != null) {
            for (int i = 0; i < videos.length(); i++) {
                JSONObject card = videos.optJSONObject(i);
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        JSONArray cells = cell.optJSONArray("cell_data");
        if (cells != null) {
            for (int i = 0; i < cells.length(); i++) {
                collectCards(cards, cells.optJSONObject(i), depth + 1);
            }
        }
    }

    private static List<JSONObject> rowItems(JSONObject selector) {
        ArrayList<JSONObject> rows = new ArrayList<>();
        JSONObject outerRow = selector != null ? selector.optJSONObject("outer_row") : null;
        JSONArray items = outerRow != null ? outerRow.optJSONArray("items") : null;
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    rows.add(item);
                }
            }
        }
        return rows;
    }
}
