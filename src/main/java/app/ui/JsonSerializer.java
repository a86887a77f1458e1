/*
 * Turns the account data held in rows into a JSON string when invoked. Mode 0 reads rows as action
 * type to list of marks and writes an object keyed by each action's enum name, holding an array of
 * mark objects. Any other mode reads rows as series id to favorite update and writes one object
 * per series with its total, seen and checkedAt values. A JSONException from org.json propagates
 * unchanged instead of being wrapped.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.series.AccountMark;
import app.series.ActionType;
import app.series.FavoriteUpdate;

public final class JsonSerializer implements X1.a_2 {
    public final int mode;
    public final Map rows;

    public JsonSerializer(Map map, int mode) {
        this.mode = mode;
        this.rows = map;
    }

    @Override
    public final Object a() {
        Map<String, FavoriteUpdate> map;
        try {
            switch (this.mode) {
                case 0:
                    JSONObject byAction = new JSONObject();
                    for (Map.Entry<ActionType, List<AccountMark>> entry : ((Map<ActionType, List<AccountMark>>) this.rows).entrySet()) {
                        ActionType accountAction = entry.getKey();
                        String actionName = accountAction.name();
                        Iterable<AccountMark> marks = L1.j_2.a0(entry.getValue(), 2000);
                        ArrayList arrayList = new ArrayList(L1.l_2.F(marks));
                        for (AccountMark accountMark : marks) {
                            // Each mark becomes an object with series (nested through the series'
                            // own toJson), selected, at (its updatedAt) and episode.
                            arrayList.add(new JSONObject().put("series", accountMark.series.toJson()).put("selected", accountMark.selected).put("at", accountMark.updatedAt).put("episode", accountMark.episodeId));
                        }
                        // Keys are the enum constant names, so renaming a constant changes the
                        // JSON key.
                        byAction.put(actionName, new JSONArray(arrayList));
                    }
                    String serializedMarks = byAction.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serializedMarks, "toString(...)");
                    return serializedMarks;
                default:
                    map = this.rows;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "rows");
                    JSONObject bySeries = new JSONObject();
                    for (Map.Entry<String, FavoriteUpdate> entry : map.entrySet()) {
                        String seriesId = entry.getKey();
                        FavoriteUpdate update = entry.getValue();
                        // getClass() throws NullPointerException for a null update before any of
                        // its fields is read.
                        update.getClass();
                        bySeries.put(seriesId, new JSONObject().put("total", update.total).put("seen", update.seen).put("checkedAt", update.checkedAt));
                    }
                    String serializedUpdates = bySeries.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serializedUpdates, "toString(...)");
                    return serializedUpdates;
            }
        } catch (JSONException e) {
            // The original JSONException reaches the caller as is, even though a() declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
