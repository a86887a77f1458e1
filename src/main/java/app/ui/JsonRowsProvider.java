/*
 * Turns the stored list into a JSON array string when `call` runs, choosing the format by `kind`.
 * Kinds 0 to 2 each serialise SeriesInfo rows through `toJson`, kind 3 builds one object per
 * BackupProgress, and kind 4 defers to `CommonUtils.buildQueryJson`. Any other kind returns the
 * list itself. Any throwable, including checked JSON errors, is rethrown without being wrapped.
 */
package app.ui;

import app.series.BackupProgress;
import app.series.SeriesInfo;
import app.support.CommonUtils;
import kotlin.collections.CollectionsKt;

import com.lordavio.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonRowsProvider implements X1.a_2 {
    public final int kind;
    /**
     * The element type the list must hold depends on `kind`; a mismatch fails at the cast inside
     * `call`.
     */
    public final List rows;

    public JsonRowsProvider(int i, List list) {
        this.kind = i;
        this.rows = list;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                // Kinds 0, 1 and 2 run identical code and give the same output for the same list.
                case 0:
                    List list = this.rows;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "rows");
                    // The capacity is sized from the list when it is a collection, and 10
                    // otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((SeriesInfo) it.next()).toJson());
                    }
                    String jSONArray = new JSONArray(arrayList).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray, "toString(...)");
                    return jSONArray;
                case 1:
                    List list2 = this.rows;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "rows");
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((SeriesInfo) it2.next()).toJson());
                    }
                    String jSONArray2 = new JSONArray(arrayList2).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray2, "toString(...)");
                    return jSONArray2;
                case 2:
                    List list3 = this.rows;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list3, "rows");
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        arrayList3.add(((SeriesInfo) it3.next()).toJson());
                    }
                    String jSONArray3 = new JSONArray(arrayList3).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray3, "toString(...)");
                    return jSONArray3;
                case 3:
                    List list4 = this.rows;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list4, "rows");
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                    Iterator it4 = list4.iterator();
                    while (it4.hasNext()) {
                        BackupProgress backupProgress = (BackupProgress) it4.next();
                        // The series is nested as its own JSON object under "series", beside the
                        // episode and playback fields written as plain values.
                        arrayList4.add(new JSONObject().put("series", backupProgress.series.toJson()).put("episodeId", backupProgress.episodeId).put("episodeIndex", backupProgress.episodeIndex).put("position", backupProgress.position).put("duration", backupProgress.duration).put("completed", backupProgress.completed).put("updatedAt", backupProgress.updatedAt));
                    }
                    String jSONArray4 = new JSONArray(arrayList4).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray4, "toString(...)");
                    return jSONArray4;
                case 4:
                    return CommonUtils.buildQueryJson(this.rows);
                // Returns the list unchanged, not a JSON string, so callers of this kind get a
                // List back.
                default:
                    int i = MainActivity.REQUEST_CODE;
                    return this.rows;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The declared return
        // type only lets callers write `throw`, and nothing is ever returned.
        throw (T) thrown;
    }
}
