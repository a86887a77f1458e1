/*
 * Loads a page of series recommendations from a remote feed endpoint and turns the JSON into
 * RecommendationVideo items plus a cursor for the next page. load chooses the path from kind and
 * from the cursor's source. For kind 0, cursors tagged "category" go to the client's fetch with
 * the category set, and every other cursor goes through loadHome; all other kinds use fetch.
 * loadHome builds query parameters, sends the request, checks the response, picks a cell of
 * videos, parses each entry, and then works out hasMore and the next offset. The cursor it returns
 * is tagged "home_v2", so a later call with it continues the same cell as long as the tab type
 * still matches.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import app.function.ResultCallback;
import app.model.Failure;
import app.model.Pair2;
import app.regex.RegexUtils;
import app.support.CommonUtils;
import app.sync.ArrayUtils;
import kotlin.collections.CollectionsKt;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.ListUtils;
import app.sync.MapUtils;
import app.text.NumberParsing;
import app.text.StringMatchers;
import app.text.StringUtils;
import app.text.TraceConfig;
import app.ui.SwitchTransform;
import com.google.ads.interactivemedia.v3.impl.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four fields are fixed at construction. kind selects the loading path in load, and tab and
 * categories are passed along on every fetch.
 */
public final class FeedLoader implements X1.l_2 {
    public final ApiClient2 client;
    public final Set categories;
    public final RecommendationPref tab;
    public final int kind;

    public FeedLoader(ApiClient2 apiClient, RecommendationPref recommendationPref, Set set, int i) {
        this.kind = i;
        this.client = apiClient;
        this.tab = recommendationPref;
        this.categories = set;
    }

    @Override
    public final Object load(Object cursor) {
        try {
            switch (this.kind) {
                case 0:
                    RecommendationCursor requestCursor = (RecommendationCursor) cursor;
                    // A null cursor has no source, so it falls through to loadHome. Only a
                    // non-null cursor whose source equals "category" is routed to fetch.
                    return Intrinsics.areEqual(cursor != null ? ((RecommendationCursor) cursor).source : null, "category") ? this.client.fetch(this.tab, (RecommendationCursor) cursor, this.categories) : loadHome(this.client, this.tab, requestCursor);
                default:
                    return this.client.fetch(this.tab, (RecommendationCursor) cursor, this.categories);
            }
        } catch (Throwable thrown) {
            // rethrow always throws; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged through the unchecked callback signature.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs whatever the actual
        // throwable type is.
        throw (T) thrown;
    }

    /**
     * Builds one of two request shapes. Without a usable home cursor it asks for the whole tab
     * starting at offset 0. With one it asks for the next batch of the cursor's cell. The lease
     * from createContext is passed into the request.
     */
    private static RecommendationPage loadHome(ApiClient2 client, RecommendationPref tab, RecommendationCursor cursor) throws IOException, JSONException {
        StorePair lease = client.createContext();
        int tabType = VideoCollector.preferenceCode(tab);
        // A cursor is reused only if it came from this method (source "home_v2") and its tab type
        // equals the current preference's code. For example, a cursor from another tab makes this
        // null, and the request restarts at the tab's first page.
        RecommendationCursor homeCursor = cursor != null && Intrinsics.areEqual(cursor.source, "home_v2") && cursor.tabType == tabType ? cursor : null;
        // now is treated as milliseconds: ts receives now / 1000 and _rticket receives the full
        // value.
        long now = ((Number) client.clock.now()).longValue();
        Map filteredParams = new LinkedHashMap();
        // Copies the shared device parameters except device_id and iid into a new LinkedHashMap.
        // This loop does not modify PARAMS, and insertion order is kept for the query string.
        for (Object item : DeviceInfo.PARAMS.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            if (!Intrinsics.areEqual(key, "device_id") && !Intrinsics.areEqual(key, "iid")) {
                filteredParams.put(entry.getKey(), entry.getValue());
            }
        }
        Map baseParams = MapUtils.mutableCopy(filteredParams);
        // All four version keys get the same value, overwriting any copied from PARAMS.
        for (String key : (List<String>) ArrayUtils.asList(new String[]{"version_code", "manifest_version_code", "update_version_code", "pv_player"})) {
            baseParams.put(key, "73932");
        }
        baseParams.put("version_name", "7.3.9.32");
        baseParams.put("user_is_login", "0");
        baseParams.put("need_personal_recommend", "0");
        // device_id is added back only from the client's own id, and only if it parses as a
        // positive long. Any other non-null value aborts the load with IllegalArgumentException,
        // which load rethrows.
        String deviceId2 = client.deviceId;
        if (deviceId2 != null) {
            Long dv = NumberParsing.parseLong(deviceId2);
            if (dv == null || dv.longValue() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            baseParams.put("device_id", deviceId2);
        }
        baseParams.putAll(MapUtils.fromPairs(new Pair2("ts", String.valueOf(now / 1000)), new Pair2("_rticket", String.valueOf(now))));
        String cl;
        // First page: request the tab itself from offset 0. client_req_type is "3" for the ALL
        // preference and "4" for any other.
        if (homeCursor == null) {
            cl = "reading/bookapi/bookmall/tab/v";
            Pair2[] pairs = new Pair2[6];
            pairs[0] = new Pair2("tab_type", String.valueOf(VideoCollector.preferenceCode(tab)));
            pairs[1] = new Pair2("tab_index", "0");
            pairs[2] = new Pair2("offset", "0");
            pairs[3] = new Pair2("bottom_tab_type", "7");
            pairs[4] = new Pair2("client_req_type", tab == RecommendationPref.ALL ? "3" : "4");
            pairs[5] = new Pair2("client_template", "7");
            baseParams.putAll(MapUtils.fromPairs(pairs));
        } else {
            // Continuation: echo back the cell, plan, session, offset, template and version fields
            // saved in the cursor. client_req_type is "1" for a refresh (refreshType > 0) and "2"
            // for plain paging.
            cl = "reading/bookapi/bookmall/cell/change/v";
            int refreshType = homeCursor.refreshType;
            Pair2[] pairs = new Pair2[10];
            pairs[0] = new Pair2("cell_id", homeCursor.cellId);
            pairs[1] = new Pair2("plan_id", homeCursor.planId);
            pairs[2] = new Pair2("session_id", homeCursor.sessionId);
            pairs[3] = new Pair2("offset", String.valueOf(homeCursor.offset));
            pairs[4] = new Pair2("change_type", "0");
            pairs[5] = new Pair2("client_req_type", refreshType > 0 ? "1" : "2");
            pairs[6] = new Pair2("tab_type", String.valueOf(homeCursor.tabType));
            pairs[7] = new Pair2("client_template", String.valueOf(homeCursor.template));
            pairs[8] = new Pair2("version_tag", homeCursor.versionTag);
            pairs[9] = new Pair2("tab_version", homeCursor.tabVersion);
            baseParams.putAll(MapUtils.fromPairs(pairs));
            List recentIds = homeCursor.recentGroupIds;
            // Keep only ids that parse as positive numbers
            ArrayList positiveIds = new ArrayList();
            for (Object id : recentIds) {
                Long idValue = NumberParsing.parseLong((String) id);
                if (idValue != null && idValue.longValue() > 0) {
                    positiveIds.add(id);
                }
            }
            // At most the first 50 positive ids are sent. For example, ["12","abc","-3","7"] keeps
            // "12" and "7", which serialize as [12,7].
            Iterable recentWindow = ListUtils.take(50, ListUtils.immutableCopy(positiveIds));
            ArrayList recentLongIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentWindow, 10));
            for (Object id : recentWindow) {
                recentLongIds.add(Long.valueOf(Long.parseLong((String) id)));
            }
            JSONArray recentGroupIdsArray = new JSONArray(recentLongIds);
            // An empty id list adds no parameter at all rather than "[]".
            if (recentGroupIdsArray.length() > 0) {
                baseParams.put("first_screen_impression_gids", recentGroupIdsArray.toString());
            }
            // For refreshes, refresh_action_info repeats the ids as a JSON array and marks refresh
            // types 1, 2 and 12 as active. It also joins the entries for indexes 0 to length-1
            // with commas via JsonStringMapper.
            if (refreshType > 0) {
                JSONObject actionInfo = new JSONObject()
                        .put("refresh_type", refreshType)
                        .put("first_screen_impression_gids", recentGroupIdsArray)
                        .put("has_active_refresh", DataParsers.setOf(1, 2, 12).contains(refreshType))
                        .put("latest_impression_gids", ListUtils.joinToString(app.progression.RangeUtils.until(0, recentGroupIdsArray.length()), ",", new JsonStringMapper(recentGroupIdsArray, 2), 30));
                baseParams.put("refresh_action_info", actionInfo.toString());
            }
        }

        // The path chosen above is appended to a fixed host. Parameters are joined with "&" in map
        // insertion order, and SwitchTransform formats each entry.
        String url = "https://reading.snssdk.com/".concat(cl) + "?" + ListUtils.joinToString(baseParams.entrySet(), "&", new SwitchTransform(25), 30);
        // The version segment of the fixed user agent is replaced so it matches the version
        // parameters sent above.
        String userAgent = StringMatchers.replaceText("com.phoenix.read/72232 (Linux; U; Android 16; zh_CN; 25053RT47C; Build/BP2A.250605.031.A3)", false, "/72232", "/73932");
        FeedContext feedContext = new FeedContext(url, MapUtils.fromPair(new Pair2("User-Agent", userAgent)), null);
        TraceConfig traceConfig2 = VideoCollector.numericPattern;
        String response = ApiClient2.request(client, url, feedContext, 0, lease, 56);

        JSONObject root;
        // Any parse failure becomes an IOException with a fixed message, so callers see one
        // exception type for a malformed body.
        try {
            root = new JSONObject(response);
        } catch (Exception e) {
            throw new IOException("首页推荐响应格式已变化");
        }
        // A missing code counts as -1, so it fails too. The code is placed in the message. On a
        // continuation the failure is raised as a DownloadException instead of an IOException.
        if (root.optInt("code", -1) != 0) {
            String delim = "（";
            String mid = RegexUtils.wrap(root.optInt("code", -1), "推荐接口暂不可用" + delim, "）");
            if (homeCursor != null) {
                throw new DownloadException(mid);
            }
            throw new IOException(mid);
        }
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            throw new IOException("推荐数据为空");
        }
        JSONObject selectedTab;
        JSONObject cellView;
        // First page: the tab at data.tab_index (default 0) must exist, have the requested tab
        // type and use client template 7 or 16. Otherwise the load fails.
        if (homeCursor == null) {
            JSONArray tabItems = data.optJSONArray("tab_item");
            if (tabItems == null) {
                throw new IOException("推荐频道格式已变化");
            }
            selectedTab = tabItems.optJSONObject(data.optInt("tab_index", 0));
            if (selectedTab == null) {
                throw new IOException("推荐频道为空");
            }
            if (selectedTab.optInt("tab_type") != tabType) {
                throw new IOException("暂未返回所选类型的推荐频道");
            }
            if (!DataParsers.setOf(7, 16).contains(selectedTab.optInt("client_template"))) {
                throw new IOException("暂未返回视频推荐频道");
            }
            JSONArray cellData = selectedTab.optJSONArray("cell_data");
            JSONObject selectedCell = null;
            if (cellData != null) {
                // First cell with a real id that yields at least one video
                for (JSONObject obj : JsonUtils.toObjects(cellData)) {
                    if (traceConfig2.isValid(JsonUtils.getString("cell_id", obj)) && !Intrinsics.areEqual(JsonUtils.getString("cell_id", obj), "0")) {
                        // Each candidate cell is collected into a throwaway list only to test that
                        // it is non-empty. The chosen cell is collected again below.
                        ArrayList videos = new ArrayList();
                        VideoCollector.collectVideos(videos, obj, 0);
                        if (!videos.isEmpty()) {
                            selectedCell = obj;
                            break;
                        }
                    }
                }
            }
            if (selectedCell == null) {
                throw new IOException("推荐视频列表为空");
            }
            cellView = selectedCell;
        } else {
            selectedTab = null;
            // Continuation responses carry the next batch directly in data.cell_view, so no tab or
            // cell selection is done.
            cellView = data.optJSONObject("cell_view");
            if (cellView == null) {
                throw new IOException("推荐分页格式已变化");
            }
        }
        ArrayList rawVideos = new ArrayList();
        VideoCollector.collectVideos(rawVideos, cellView, 0);
        ArrayList parsed = new ArrayList();
        // Each raw entry yields at most one video. Entries are skipped if marked disable_play, if
        // they lack video_detail, or if they lack a valid series id or a non-blank title.
        for (Object item : rawVideos) {
            JSONObject obj = (JSONObject) item;
            RecommendationVideo selectedVideo = null;
            if (!obj.optBoolean("disable_play")) {
                JSONObject detail = obj.optJSONObject("video_detail");
                if (detail != null) {
                    String seriesId = JsonUtils.getString("series_id_str", detail);
                    // Series id fallback order is detail.series_id_str, then the entry's
                    // series_id, then detail.series_id.
                    String finalSeriesId = StringUtils.isNullOrBlank(seriesId) ? JsonUtils.getString("series_id", obj) : seriesId;
                    finalSeriesId = StringUtils.isNullOrBlank(finalSeriesId) ? JsonUtils.getString("series_id", detail) : finalSeriesId;
                    String seriesTitle = JsonUtils.getString("series_title", detail);
                    if (traceConfig2.isValid(finalSeriesId) && !StringUtils.isNullOrBlank(seriesTitle)) {
                        JSONArray videoListArray = detail.optJSONArray("video_list");
                        List videoList = videoListArray != null ? JsonUtils.toObjects(videoListArray) : null;
                        if (videoList == null) {
                            videoList = EmptyLists.EMPTY_LIST;
                        }
                        String cellVid = JsonUtils.getString("vid", obj);
                        // The played vid comes from the entry, then detail.first_vid, then the
                        // first item of video_list. If none exists it ends as an empty string,
                        // which the validity check below then tests.
                        String finalVid = StringUtils.isNullOrBlank(cellVid) ? JsonUtils.getString("first_vid", detail) : cellVid;
                        if (StringUtils.isNullOrBlank(finalVid)) {
                            JSONObject firstListed = (JSONObject) ListUtils.firstOrNull(videoList);
                            finalVid = firstListed != null ? JsonUtils.getString("vid", firstListed) : null;
                            if (finalVid == null) {
                                finalVid = "";
                            }
                        }
                        if (traceConfig2.isValid(finalVid)) {
                            // firstVideo is the video_list item with the chosen vid. If that item
                            // exists and is disabled, the entry is dropped. A vid that is absent
                            // from the list is still accepted.
                            JSONObject firstVideo = null;
                            Iterator vit = videoList.iterator();
                            while (vit.hasNext()) {
                                JSONObject v = (JSONObject) vit.next();
                                if (Intrinsics.areEqual(JsonUtils.getString("vid", v), finalVid)) {
                                    firstVideo = v;
                                    break;
                                }
                            }
                            if (firstVideo == null || !firstVideo.optBoolean("disable_play")) {
                                List validChildren = new ArrayList();
                                Iterator valueIt = videoList.iterator();
                                while (valueIt.hasNext()) {
                                    Object child = valueIt.next();
                                    JSONObject childJson = (JSONObject) child;
                                    // Only items flagged as episodes with a valid vid are kept.
                                    // They are sorted with SortComparator(17) and reduced to their
                                    // vids.
                                    if (childJson.optBoolean("episode") && traceConfig2.isValid(JsonUtils.getString("vid", childJson))) {
                                        validChildren.add(child);
                                    }
                                }
                                List validChildrenSorted = ListUtils.sortedWith(validChildren, new SortComparator(17));
                                ArrayList childVids = new ArrayList(CollectionsKt.collectionSizeOrDefault(validChildrenSorted, 10));
                                Iterator valueIt2 = validChildrenSorted.iterator();
                                while (valueIt2.hasNext()) {
                                    Object o = valueIt2.next();
                                    childVids.add(JsonUtils.getString("vid", (JSONObject) o));
                                }
                                List validChildrenIds = ListUtils.immutableCopy(childVids);

                                String category = null;
                                // category_schema is itself JSON text, and up to three of its
                                // names are joined with " · ". If the text is missing or
                                // malformed, the exception is caught, and category becomes an
                                // empty string when JsonUtils.failure returns a Failure.
                                try {
                                    String schemaText = JsonUtils.getString("category_schema", detail);
                                    List schemaItems = JsonUtils.toObjects(new JSONArray(schemaText));
                                    ArrayList schemaNamesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(schemaItems, 10));
                                    Iterator schemaIt = schemaItems.iterator();
                                    while (schemaIt.hasNext()) {
                                        Object schemaObj = schemaIt.next();
                                        schemaNamesList.add(JsonUtils.getString("name", (JSONObject) schemaObj));
                                    }
                                    category = ListUtils.joinToString(ListUtils.limit(schemaNamesList, 3), " · ", null, 62);
                                } catch (Throwable thrown) {
                                    Object failure = JsonUtils.failure(thrown);
                                    category = failure instanceof Failure ? "" : (String) failure;
                                }

                                String cover = JsonUtils.normalizeUrl(JsonUtils.getString("series_cover", detail));
                                String intro = JsonUtils.getString("series_intro", detail);
                                String subtitle = JsonUtils.getString("episode_right_text", detail);
                                // Without episode_right_text, the subtitle is built from
                                // episode_cnt only when that count is positive. A zero or missing
                                // count leaves the subtitle empty.
                                if (StringUtils.isNullOrBlank(subtitle)) {
                                    int episodeCnt = detail.optInt("episode_cnt");
                                    Integer ec = episodeCnt > 0 ? episodeCnt : null;
                                    subtitle = ec != null ? RegexUtils.wrap(ec.intValue(), "全 ", " 集") : null;
                                    if (subtitle == null) {
                                        subtitle = "";
                                    }
                                }

                                SeriesInfo seriesInfo = new SeriesInfo(finalSeriesId, seriesTitle, cover, intro, subtitle, category);
                                Integer contentTypeRaw = NumberParsing.parseInt(JsonUtils.getString("content_type", detail));

                                // content_type is read from the entry when it has its own vid, and
                                // otherwise from firstVideo. When that yields nothing, the
                                // detail's value is used. Both the chosen value and the detail
                                // value are passed on.
                                JSONObject firstVideoForType = !StringUtils.isNullOrBlank(JsonUtils.getString("vid", obj)) ? obj : firstVideo;
                                Integer contentType = null;
                                if (firstVideoForType != null) {
                                    String typeText = JsonUtils.getString("content_type", firstVideoForType);
                                    if (typeText != null) {
                                        contentType = NumberParsing.parseInt(typeText);
                                    }
                                }
                                if (contentType == null) {
                                    contentType = contentTypeRaw;
                                }

                                // video_platform defaults to 3. It is read from firstVideo,
                                // falling back to the detail's value, or from the entry when no
                                // list item matched.
                                int videoPlatform = firstVideo != null
                                        ? firstVideo.optInt("video_platform", detail.optInt("video_platform", 3))
                                        : obj.optInt("video_platform", 3);

                                // Cover fallback order is the entry cover, then firstVideo's
                                // cover, then the series cover normalized above. The result is
                                // normalized again.
                                String videoCover = JsonUtils.getString("cover", obj);
                                if (StringUtils.isNullOrBlank(videoCover)) {
                                    videoCover = firstVideo != null ? JsonUtils.getString("cover", firstVideo) : null;
                                    if (videoCover == null) {
                                        videoCover = "";
                                    }
                                }
                                videoCover = StringUtils.isNullOrBlank(videoCover) ? cover : videoCover;
                                String finalCover = JsonUtils.normalizeUrl(videoCover);
                                boolean hasEpisodeFlag = firstVideo != null && firstVideo.optBoolean("episode");
                                int episodeCount = detail.optInt("episode_cnt");

                                String groupIdText = JsonUtils.getString("recommend_group_id", obj);
                                Long groupValue = NumberParsing.parseLong(groupIdText);
                                // Only a positive numeric recommend_group_id is kept. Anything
                                // else is stored as an empty string.
                                String finalGroupId = (groupValue == null || groupValue.longValue() <= 0) ? null : groupIdText;

                                selectedVideo = new RecommendationVideo(seriesInfo, finalVid, finalCover, validChildrenIds, hasEpisodeFlag, episodeCount, contentType, contentTypeRaw, videoPlatform, finalGroupId != null ? finalGroupId : "", 512);
                            }
                        }
                    }
                }
            }
            if (selectedVideo != null) {
                parsed.add(selectedVideo);
            }
        }

        // requestOffset is 0 on a first page. cellDataCount prefers the length of cellView's
        // cell_data array and otherwise uses the number of collected raw videos.
        long requestOffset = homeCursor != null ? homeCursor.offset : 0;
        JSONArray cellDataArray = cellView.optJSONArray("cell_data");
        int cellDataCount = cellDataArray != null ? cellDataArray.length() : rawVideos.size();

        // bottom_unlimited comes from the selected tab on a first page and from the cursor on a
        // continuation. When it is set, hasMore only means this response contained cells.
        boolean tabBottomUnlimited = selectedTab != null ? selectedTab.optBoolean("bottom_unlimited") : (homeCursor != null && homeCursor.unlimited);
        boolean hasMore;
        if (tabBottomUnlimited) {
            hasMore = cellDataCount > 0;
        } else if (selectedTab != null) {
            hasMore = selectedTab.optBoolean("has_more");
        } else {
            // On a continuation without the unlimited flag, data.has_more decides when present.
            // Otherwise any cells at all mean more.
            hasMore = data.has("has_more") ? data.optBoolean("has_more") : cellDataCount > 0;
        }

        Long nextOffsetLong = null;
        // First page: a positive tab next_offset wins, then cell_view's next_offset, then the cell
        // count. For example, no offsets and 10 cells give 10.
        if (selectedTab != null) {
            Long tabNextOffset = NumberParsing.parseLong(JsonUtils.getString("next_offset", selectedTab));
            if (tabNextOffset != null) {
                nextOffsetLong = tabNextOffset.longValue() > 0 ? tabNextOffset : null;
            }
            if (nextOffsetLong == null) {
                Long cellNextOffset = NumberParsing.parseLong(JsonUtils.getString("next_offset", cellView));
                nextOffsetLong = cellNextOffset != null ? cellNextOffset : Long.valueOf(cellDataCount);
            }
        } else {
            // Continuation: data.next_offset wins, then cell_view's, then the old offset plus the
            // count. For example, offset 20 with 10 cells gives 30.
            Long dataNextOffset = NumberParsing.parseLong(JsonUtils.getString("next_offset", data));
            if (dataNextOffset != null) {
                nextOffsetLong = dataNextOffset;
            } else {
                Long cellNextOffset = NumberParsing.parseLong(JsonUtils.getString("next_offset", cellView));
                nextOffsetLong = cellNextOffset != null ? cellNextOffset : Long.valueOf(requestOffset + cellDataCount);
            }
        }

        // The paging cursor must move forward unless this is an explicit refresh
        if (hasMore && (nextOffsetLong <= 0 || (nextOffsetLong <= requestOffset && (homeCursor == null || homeCursor.refreshType <= 0)))) {
            // When hasMore is set, a non-positive next offset always fails. An offset at or behind
            // the request offset fails unless this is a refresh. For example, request offset 30
            // with next_offset 30 throws unless refreshType > 0.
            throw new DownloadException("推荐分页游标未前进，请重试", 0);
        }

        // nextCursor stays null when no more data is expected, which ends paging.
        RecommendationCursor nextCursor = null;
        if (hasMore) {
            // Cell id fallback order is cell_id_str, then cell_id, then the old cursor's cell id,
            // then an empty string. An empty string fails the completeness check below.
            String cursorCellId = JsonUtils.getString("cell_id_str", cellView);
            cursorCellId = StringUtils.isNullOrBlank(cursorCellId) ? JsonUtils.getString("cell_id", cellView) : cursorCellId;
            if (StringUtils.isNullOrBlank(cursorCellId)) {
                cursorCellId = homeCursor != null ? homeCursor.cellId : null;
                cursorCellId = cursorCellId != null ? cursorCellId : "";
            }
            // Plan, session, tab type, template and version fields come from the selected tab on a
            // first page and from the old cursor on a continuation. The session falls back to the
            // cursor's value and finally to an empty string.
            String cursorPlanId = selectedTab != null ? JsonUtils.getString("bookstore_id", selectedTab) : null;
            if (cursorPlanId == null) {
                String requestTab = homeCursor.planId;
                cursorPlanId = requestTab;
            }
            JSONObject cursorSource = selectedTab != null ? selectedTab : data;
            String cursorSessionId = JsonUtils.getString("session_id", cursorSource);
            if (StringUtils.isNullOrBlank(cursorSessionId)) {
                String requestSession = homeCursor != null ? homeCursor.sessionId : null;
                cursorSessionId = requestSession;
                if (cursorSessionId == null) {
                    cursorSessionId = "";
                }
            }
            int cursorTabType = selectedTab != null ? selectedTab.optInt("tab_type") : homeCursor.tabType;
            int cursorTemplate = selectedTab != null ? selectedTab.optInt("client_template") : homeCursor.template;
            String cursorVersionTag = selectedTab != null ? JsonUtils.getString("version_tag", selectedTab) : null;
            if (cursorVersionTag == null) {
                String requestVersionTag = homeCursor.versionTag;
                cursorVersionTag = requestVersionTag;
            }
            String cursorTabVersion = selectedTab != null ? JsonUtils.getString("tab_version", selectedTab) : null;
            if (cursorTabVersion == null) {
                String requestTabVersion = homeCursor.tabVersion;
                cursorTabVersion = requestTabVersion;
            }
            // Recent group ids carry over from the old cursor and start empty on a first page.
            List recentIds = homeCursor != null ? homeCursor.recentGroupIds : null;
            if (recentIds == null) {
                recentIds = EmptyLists.EMPTY_LIST;
            }

            nextCursor = new RecommendationCursor(cursorCellId, cursorPlanId, cursorSessionId, (long) nextOffsetLong, cursorTabType, cursorTemplate, cursorVersionTag, cursorTabVersion, tabBottomUnlimited, "home_v2", recentIds, 2048, 0);
            // The cursor is built before it is checked. An invalid or "0" cell id or a blank
            // session fails the whole load rather than returning a page without a cursor.
            if (!traceConfig2.isValid(cursorCellId) || cursorCellId.equals("0") || StringUtils.isNullOrBlank(cursorSessionId)) {
                throw new IOException("推荐分页信息不完整");
            }
        }

        // The page is then copied with only the videos whose matchesPreference accepts the current
        // tab. The offset computed above counts all cells regardless of this filter.
        RecommendationPage page = new RecommendationPage(parsed, nextCursor);
        ArrayList filtered = new ArrayList();
        Iterator iterator = parsed.iterator();
        while (iterator.hasNext()) {
            RecommendationVideo matchingVideo = (RecommendationVideo) iterator.next();
            if (matchingVideo.matchesPreference(tab)) {
                filtered.add(matchingVideo);
            }
        }
        return RecommendationPage.copy(page, filtered, null, 2);
    }
}
