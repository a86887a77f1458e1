/*
 * Builds the JSON text for a saved list of series. It records the save time and whether more items
 * exist, and stores at most the first 30 items. Descriptions are cut to 1500 characters. Checked
 * failures from JSON building pass through invoke via rethrow.
 */
package app.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.series.SeriesInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SavedItemsJsonTask implements Function0 {
    public final ArrayList items;
    public final boolean hasMore;
    public final long savedAt;

    public SavedItemsJsonTask(ArrayList items, boolean hasMore, long savedAt) {
        this.items = items;
        this.hasMore = hasMore;
        this.savedAt = savedAt;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject object = new JSONObject().put("savedAt", this.savedAt).put("hasMore", this.hasMore);
            // Only the first 30 items are kept, in list order; shorter lists are stored whole.
            Iterable recent = CollectionsKt.take(this.items, 30);
            ArrayList entries = new ArrayList<>(L1.l_2.F(recent));

            // Descriptions are trimmed to keep the saved JSON small.
            for (SeriesInfo info : (Iterable<SeriesInfo>) recent) {
                // Each item is copied with only its description replaced, so the caller's
                // SeriesInfo objects stay unchanged.
                entries.add(SeriesInfo.copy(info, null, null, kotlin.text.StringsKt.take(info.description, 1500), null, null, 55).toJson());
            }

            // The item entries go under "items" next to "savedAt" and "hasMore" in one JSON
            // object.
            String json = object.put("items", new JSONArray(entries)).toString();
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
