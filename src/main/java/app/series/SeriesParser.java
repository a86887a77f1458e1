/*
 * Turns a series detail JSON response into a SeriesDetail for a requested id, or throws. It walks
 * data and video_data, checks ids and title, throws SeriesNotPlayableException on any play or
 * unlock flag, then picks episode ids: the sorted video list if its indexes pass, else a directory
 * list that agrees with it, else IOException. isValidEpisodeList gates both candidates, and
 * categories and the badge get fallbacks instead of failing.
 */
package app.series;

import com.google.ads.interactivemedia.v3.impl.u_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SeriesParser {
    /**
     * One to thirty ASCII digits, the form each episode id must pass through ID_PATTERN.a.
     */
    public static final e2.e_2 ID_PATTERN = new e2.e_2("[0-9]{1,30}");

    public static SeriesDetail parseSeriesDetail(String str, JSONObject jSONObject) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        // A missing code reads as -1 and fails like any non-zero code.
        if (jSONObject.optInt("code", -1) != 0) {
            throw new IOException("\u5ba2\u6237\u7aef\u8be6\u60c5\u6682\u4e0d\u53ef\u7528");
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
        if (jSONObjectOptJSONObject == null) {
            throw new IOException("\u8be6\u60c5\u4e3a\u7a7a");
        }
        JSONObject jSONObjectOptJSONObject2 = jSONObjectOptJSONObject.optJSONObject("video_data");
        if (jSONObjectOptJSONObject2 == null) {
            throw new IOException("\u8be6\u60c5\u683c\u5f0f\u5df2\u53d8\u5316");
        }
        // series_id_str is preferred; series_id is read only when that result is empty.
        String strT = u_2.t("series_id_str", jSONObjectOptJSONObject2);
        if (strT.length() == 0) {
            strT = u_2.t("series_id", jSONObjectOptJSONObject2);
        }
        String strT2 = u_2.t("series_title", jSONObjectOptJSONObject2);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(strT, str) || kotlin.text.StringsKt.isBlank(strT2)) {
            throw new IOException("\u5267\u96c6\u4fe1\u606f\u4e0d\u5339\u914d");
        }
        JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject2.optJSONArray("video_list");
        // A missing video_list or item_list falls back to L1.r_2.g_3 instead of null, so the
        // checks below run on it unchanged.
        Collection listO = jSONArrayOptJSONArray != null ? u_2.o(jSONArrayOptJSONArray) : null;
        L1.r_2 emptyList = L1.r_2.g_3;
        if (listO == null) {
            listO = emptyList;
        }
        JSONObject jSONObjectOptJSONObject3 = jSONObjectOptJSONObject.optJSONObject("dir_data");
        JSONArray jSONArrayP = jSONObjectOptJSONObject3 != null ? jSONObjectOptJSONObject3.optJSONArray("item_list") : null;
        Collection listM = jSONArrayP != null ? u_2.o(jSONArrayP) : null;
        Collection listM2 = listM != null ? listM : emptyList;
        // All three play blocks throw the same exception and message: the series flag, any video
        // with disable_play, or any directory item with need_unlock.
        if (jSONObjectOptJSONObject2.optBoolean("disable_play")) {
            throw new SeriesNotPlayableException("\u8be5\u5267\u6682\u672a\u5f00\u653e\u64ad\u653e\uff0c\u8bf7\u8fd4\u56de\u9009\u62e9\u5176\u4ed6\u4f5c\u54c1");
        }
        if (!listO.isEmpty()) {
            Iterator it = listO.iterator();
            while (it.hasNext()) {
                if (((JSONObject) it.next()).optBoolean("disable_play")) {
                    throw new SeriesNotPlayableException("\u8be5\u5267\u6682\u672a\u5f00\u653e\u64ad\u653e\uff0c\u8bf7\u8fd4\u56de\u9009\u62e9\u5176\u4ed6\u4f5c\u54c1");
                }
            }
        }
        if (!listM2.isEmpty()) {
            Iterator it2 = listM2.iterator();
            while (it2.hasNext()) {
                if (((JSONObject) it2.next()).optBoolean("need_unlock")) {
                    throw new SeriesNotPlayableException("\u8be5\u5267\u6682\u672a\u5f00\u653e\u64ad\u653e\uff0c\u8bf7\u8fd4\u56de\u9009\u62e9\u5176\u4ed6\u4f5c\u54c1");
                }
            }
        }
        if (!listO.isEmpty()) {
            Iterator it3 = listO.iterator();
            while (it3.hasNext()) {
                String strT3 = u_2.t("series_id", (JSONObject) it3.next());
                // An episode with an empty series_id is accepted; only a present, different id
                // fails.
                if (strT3.length() > 0 && !strT3.equals(str)) {
                    throw new IOException("\u5206\u96c6\u6240\u5c5e\u5267\u96c6\u4e0d\u5339\u914d");
                }
            }
        }
        ArrayList arrayList = new ArrayList(L1.l_2.F(listO));
        Iterator it4 = listO.iterator();
        while (it4.hasNext()) {
            JSONObject jSONObject2 = (JSONObject) it4.next();
            // A missing vid_index becomes -1, which the directory check below treats as having no
            // fixed position.
            arrayList.add(new K1.a_2(Integer.valueOf(jSONObject2.optInt("vid_index", -1)), u_2.t("vid", jSONObject2)));
        }
        List listA0 = L1.j_2.Z(L1.j_2.M(arrayList), new SortComparator(18));
        // episode_cnt is 0 when absent, and 0 or less turns off the count check in
        // isValidEpisodeList.
        int iOptInt = jSONObjectOptJSONObject2.optInt("episode_cnt");
        ArrayList videoIds = new ArrayList(L1.l_2.F(listA0));
        Iterator itIds = listA0.iterator();
        while (itIds.hasNext()) {
            videoIds.add((String) ((K1.a_2) itIds.next()).h);
        }
        // The video list counts only when its indexes run exactly from 1 to its size.
        List listE = isValidEpisodeList(iOptInt, videoIds) ? videoIds : null;
        if (listE != null) {
            ArrayList arrayList2 = new ArrayList(L1.l_2.F(listA0));
            Iterator it5 = listA0.iterator();
            while (it5.hasNext()) {
                arrayList2.add(Integer.valueOf(((Number) ((K1.a_2) it5.next()).g).intValue()));
            }
            // The sorted indexes must equal L1.j_2.e0 of b2.c_2(1, listA0.size(), 1); otherwise
            // the video list is dropped even though its ids passed isValidEpisodeList.
            if (!arrayList2.equals(L1.j_2.e0(new b2.c_2(1, listA0.size(), 1)))) {
                listE = null;
            }
        }
        ArrayList arrayList3 = new ArrayList(L1.l_2.F(listM2));
        Iterator it6 = listM2.iterator();
        while (it6.hasNext()) {
            arrayList3.add(u_2.t("video_id", (JSONObject) it6.next()));
        }
        List listM3 = L1.j_2.M(arrayList3);
        // The directory counts only when every known video sits at its index (or anywhere, if it has none).
        List listH = null;
        if (isValidEpisodeList(iOptInt, listM3)) {
            boolean allMatch = true;
            Iterator it7 = listA0.iterator();
            while (it7.hasNext()) {
                K1.a_2 pair = (K1.a_2) it7.next();
                int index = ((Number) pair.g).intValue();
                String vid = (String) pair.h;
                boolean found;
                // A positive index needs a long enough directory holding vid at index - 1, so
                // index 3 with vid 77 needs listM3.get(2) to be 77; other indexes only need vid
                // somewhere in it.
                if (index > 0) {
                    found = index <= listM3.size() && kotlin.jvm.internal.Intrinsics.areEqual(listM3.get(index - 1), vid);
                } else {
                    found = listM3.contains(vid);
                }
                if (!found) {
                    allMatch = false;
                    break;
                }
            }
            // With an empty video list the loop never runs, so a directory that passes
            // isValidEpisodeList is taken as is.
            if (allMatch) {
                listH = listM3;
            }
        }
        // The video list wins whenever it survived; the directory is only the fallback.
        List listM4 = listE == null ? listH : listE;
        if (listM4 == null) {
            throw new IOException("\u5206\u96c6\u76ee\u5f55\u4e0d\u5b8c\u6574\uff0c\u8bf7\u91cd\u8bd5");
        }
        Object objF;
        try {
            // Any failure here, such as a category_schema string that is not a JSON array, is
            // caught and handed to u_2.f; a K1.b_2 result becomes L1.r_2.g_3.
            ArrayList categories = u_2.o(new JSONArray(u_2.t("category_schema", jSONObjectOptJSONObject2)));
            ArrayList names = new ArrayList(L1.l_2.F(categories));
            objF = names;
            for (Object category : categories) {
                names.add(u_2.t("name", (JSONObject) category));
            }
        } catch (Throwable th) {
            objF = u_2.f(th);
        }
        if (objF instanceof K1.b_2) {
            objF = emptyList;
        }
        List<String> list2 = (List) objF;
        String strC = u_2.c(u_2.t("series_cover", jSONObjectOptJSONObject2));
        String strT4 = u_2.t("series_intro", jSONObjectOptJSONObject2);
        String strT5 = u_2.t("episode_right_text", jSONObjectOptJSONObject2);
        if (kotlin.text.StringsKt.isBlank(strT5)) {
            // A blank episode_right_text is replaced by a label around the chosen list's size, so
            // 40 episode ids put 40 in it.
            StringBuilder sb2 = new StringBuilder("全 ");
            sb2.append(listM4.size());
            sb2.append(" 集");
            strT5 = sb2.toString();
        }
        ArrayList arrayList4 = new ArrayList();
        for (String str2 : list2) {
            if (!kotlin.text.StringsKt.isBlank(str2)) {
                arrayList4.add(str2);
            }
        }
        // Blank category names are dropped, the rest go through L1.j_2.M and L1.j_2.a0 with 5,
        // then L1.j_2.U joins them with the separator; content_type is kept only when positive,
        // and video_platform defaults to 3.
        return new SeriesDetail(new SeriesInfo(str, strT2, strC, strT4, strT5, L1.j_2.U(L1.j_2.a0(L1.j_2.M(arrayList4), 5), " \u00b7 ", null, 62)), listM4, jSONObjectOptJSONObject2.optInt("content_type") > 0 ? Integer.valueOf(jSONObjectOptJSONObject2.optInt("content_type")) : null, jSONObjectOptJSONObject2.optInt("video_platform", 3));
    }

    /**
     * True only for a non-empty list of at most 5000 ids, each passing ID_PATTERN.a, whose size is
     * unchanged by L1.j_2.M and equals i unless i is 0 or less; i 0 with three valid ids gives
     * true, i 4 with the same three false, an empty list false.
     */
    public static final boolean isValidEpisodeList(int i, List<String> list) {
        if (!list.isEmpty() && list.size() <= 5000) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (!ID_PATTERN.a((String) it.next())) {
                    return false;
                }
            }
            if (L1.j_2.M(list).size() != list.size()) {
                return false;
            }
            if (i <= 0 || list.size() == i) {
                return true;
            }
        }
        return false;
    }
}
