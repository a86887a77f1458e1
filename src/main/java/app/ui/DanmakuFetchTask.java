/*
 * Runs one of three deferred jobs chosen by kind. Kinds 0 and 1 act on an ad manager's request
 * state and return Unit, while any other kind fetches a page of timed comments for the overlay
 * controller's episode and returns it as a DanmakuPage. The fetch posts a JSON query, drops
 * malformed or non-displayable items, keeps one entry per comment id, sorts and caps the list, and
 * picks the next query time from the response. Any throwable, checked or not, leaves call
 * unchanged through rethrow.
 */
package app.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.context.AppContext;
import kotlin.Unit;
import app.func.Action;
import app.series.ApiClient2;
import app.series.DanmakuEntry;
import app.series.DanmakuPage;
import app.series.InteractionTarget;
import app.series.SortComparator;
import app.strings.RegexUtils;
import app.sync.ArrayUtils;
import app.sync.ListUtils;
import app.text.NumberParsing;
import app.text.StringUtils;
import util.CommonUtils;
import com.google.ads.interactivemedia.v3.impl.u_2;

/**
 * kind fixes which branch call runs, and owner is cast to the type that branch expects, so the two
 * must be passed together consistently.
 */
public final class DanmakuFetchTask implements X1.a_2 {
    public final int kind;
    public final Object owner;
    public final long startTime;
    public final long duration;

    public DanmakuFetchTask(Object owner, long startTime, long duration, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final Object call() {
        // startTime and duration keep their meaning in every branch: a session check, a delayed
        // retry, or the window of comments to fetch.
        try {
            int i = this.kind;
            long j = this.startTime;
            Object obj = this.owner;
            switch (i) {
                case 0:
                    // The callback is cleared after it is notified so that a later matching run
                    // cannot call completeLoad a second time.
                    if (AdManager.matchesSession(j, (AdManager) obj, this.duration)) {
                        ((AdManager) obj).readyToShow = true;
                        AdListener adListener = ((AdManager) obj).requestCallback;
                        if (adListener != null) {
                            adListener.completeLoad();
                        }
                        ((AdManager) obj).requestCallback = null;
                    }
                    return Unit.INSTANCE;
                case 1:
                    // With a request still pending the ad is completed with false; otherwise the
                    // same start and duration are reposted to the handler as a DelayedTask2 of
                    // kind 1.
                    if (((AdManager) obj).pendingRequest != null) {
                        ((AdManager) obj).completeAd(false);
                    } else {
                        ((AdManager) obj).handler.post(new DelayedTask2((AdManager) obj, j, this.duration, 1));
                    }
                    return Unit.INSTANCE;
                default:
                    // The fetch branch expects owner to be a PlayerOverlayController and reads its
                    // repository and current episode.
                    PlayerOverlayController controller = (PlayerOverlayController) obj;
                    ApiClient2 apiClient2 = controller.repository;
                    InteractionTarget episode = controller.episode;
                    apiClient2.getClass();
                    String videoId = episode.videoId;
                    String s = AppContext.concat("/novel/commentapi/comment/list/", videoId, "/v1/");
                    // The numeric query fields are sent as they stand; count asks for up to 90
                    // comments in one response.
                    JSONObject param = new JSONObject().put("aid", 8662).put("comment_source", 601).put("server_channel", 1000).put("group_id", videoId).put("group_type", 30).put("comment_type", 20).put("sort", 1).put("count", 90).put("compliance_status", 0);
                    // Negative start or duration is clamped to 0 only in the request body, so a
                    // start of -500 sends 0, while j keeps -500 for the later time comparisons.
                    JSONObject requestBody = param.put("business_param",
                            new JSONObject().put("book_id", episode.seriesId).put("start_offset_time", j < 0 ? 0L : j).put("playlet_item_duration", this.duration < 0 ? 0L : this.duration));
                    Intrinsics.checkNotNullExpressionValue(requestBody, "put(...)");
                    JSONObject responseObject = ApiClient2.postJson(apiClient2, s, null, requestBody, 2);
                    JSONArray businessList = responseObject.optJSONArray("data_list");
                    // A response without data_list is treated as a format change and raises
                    // IOException, which reaches the caller through rethrow.
                    if (businessList == null) {
                        throw new IOException("弹幕格式已变化");
                    }
                    List<JSONObject> dataList = u_2.o(businessList);
                    ArrayList<DanmakuEntry> list = new ArrayList<>();
                    // An item yields an entry only when it has a comment whose common.status is 1
                    // (missing status counts as 1, missing common rejects), whose expand has no
                    // danmaku_guide_type, and whose id and shortened text are non-blank with an
                    // offset_time of at least 0.
                    for (JSONObject item : dataList) {
                        JSONObject comment = item.optJSONObject("comment");
                        DanmakuEntry danmakuEntry = null;
                        if (comment != null) {
                            String id = u_2.t("comment_id", comment);
                            JSONObject common = comment.optJSONObject("common");
                            String content = null;
                            JSONObject contentObj;
                            if (common == null) {
                                contentObj = null;
                            } else {
                                contentObj = common.optJSONObject("content");
                            }
                            if (contentObj != null) {
                                content = u_2.t("text", contentObj);
                            }
                            if (content == null) {
                                content = "";
                            }

                            // The text is cut by StringUtils.take with 160, and this shortened
                            // text is what the blank check sees and what the entry stores.
                            String trim = StringUtils.take(160, content);
                            JSONObject common2 = comment.optJSONObject("common");
                            if (common2 != null && common2.optInt("status", 1) == 1) {
                                JSONObject expand = comment.optJSONObject("expand");
                                if (!(expand != null && expand.has("danmaku_guide_type"))) {
                                    JSONObject expand2 = comment.optJSONObject("expand");
                                    // A missing expand object or offset_time becomes -1, which
                                    // rejects the item at the check below.
                                    long optLong = expand2 != null ? expand2.optLong("offset_time", -1L) : -1L;
                                    if (!(StringUtils.isBlank(id) || StringUtils.isBlank(trim) || optLong < 0L)) {

                                        JSONObject common3 = comment.optJSONObject("common");
                                        JSONObject userInfo = common3 == null ? null : common3.optJSONObject("user_info");
                                        JSONObject baseInfo = userInfo == null ? null : userInfo.optJSONObject("base_info");

                                        String avatar = baseInfo == null ? null : u_2.t("user_avatar", baseInfo);
                                        if (avatar == null) {
                                            avatar = "";
                                        }
                                        // The avatar passes through u_2.c, and only when that
                                        // result is blank is expand_user_avatar tried the same
                                        // way.
                                        String url = u_2.c(avatar);
                                        if (StringUtils.isBlank(url)) {
                                            // fall back to the expanded avatar
                                            String fallbackAvatar = baseInfo == null ? null : u_2.t("expand_user_avatar", baseInfo);
                                            if (fallbackAvatar == null) {
                                                fallbackAvatar = "";
                                            }
                                            url = u_2.c(fallbackAvatar);
                                        }

                                        // user_info.user_id is preferred; base_info.user_id is
                                        // used only when the first is missing or blank.
                                        String rawUserId = userInfo == null ? null : u_2.t("user_id", userInfo);
                                        if (rawUserId == null) {
                                            rawUserId = "";
                                        }
                                        if (StringUtils.isBlank(rawUserId)) {
                                            rawUserId = baseInfo == null ? null : u_2.t("user_id", baseInfo);
                                            if (rawUserId == null) {
                                                rawUserId = "";
                                            }
                                        }
                                        // The id must be 1 to 30 decimal digits without a leading
                                        // zero, so "0123" or "abc" ends as an empty userId rather
                                        // than rejecting the entry.
                                        if (!RegexUtils.matches("[1-9][0-9]{0,29}", "compile(...)", rawUserId)) {
                                            rawUserId = null;
                                        }

                                        String userId = rawUserId == null ? "" : rawUserId;
                                        JSONObject stat = comment.optJSONObject("stat");
                                        Long diggCount = null;
                                        if (stat != null) {
                                            // digg_count stays null when absent, JSON null,
                                            // unparseable or negative, so "-3" is stored as null
                                            // rather than as a count.
                                            if (stat.has("digg_count") && !stat.isNull("digg_count")) {
                                                diggCount = NumberParsing.toLongOrNull(u_2.t("digg_count", stat));
                                                if (diggCount != null && diggCount.longValue() < 0L) {
                                                    diggCount = null;
                                                }
                                            }
                                        }

                                        danmakuEntry = new DanmakuEntry(id, trim, optLong, url, userId, diggCount);
                                    }
                                }
                            }
                        }
                        if (danmakuEntry != null) {
                            list.add(danmakuEntry);
                        }
                    }
                    // keep the first entry for each comment id
                    HashSet<String> seenIds = new HashSet<>();
                    // Response order is kept through deduplication, so the sort below decides the
                    // final order.
                    ArrayList<DanmakuEntry> uniqueEntries = new ArrayList<>();
                    for (DanmakuEntry entry : list) {
                        if (seenIds.add(entry.id)) {
                            uniqueEntries.add(entry);
                        }
                    }
                    // The unique entries are sorted with SortComparator(19) and then cut by
                    // ListUtils.take to 1000.
                    List sorted_danmakuEntryArr = ListUtils.take(ListUtils.sortedWith(uniqueEntries, new SortComparator(19)), 1000);
                    JSONObject extra = responseObject.optJSONObject("extra");
                    // A missing extra object or field gives 0, which the filter below discards
                    // whenever j is 0 or more.
                    long nextQueryTime = extra != null ? extra.optLong("next_query_danmaku_list_time", 0L) : 0L;
                    JSONObject commonListInfo = responseObject.optJSONObject("common_list_info");

                    String cursor = "";
                    String result = commonListInfo != null ? u_2.t("cursor", commonListInfo) : null;
                    if (result == null) {
                        result = cursor;
                    }

                    long endOffsetTimeLong = 0L;
                    // The cursor is parsed as JSON only up to 8192 characters; a longer, empty or
                    // unparseable cursor leaves end_offset_time at 0.
                    if (result.length() <= 8192) {
                        try {
                            endOffsetTimeLong = new JSONObject(result).optLong("end_offset_time", 0L);
                        } catch (Throwable parseError) {
                            endOffsetTimeLong = 0L;
                        }
                    }

                    List<Long> laterTimes = new ArrayList<>();
                    // Only candidate times strictly after the requested start j are kept.
                    for (Object element : ArrayUtils.asList(new Long[]{nextQueryTime, endOffsetTimeLong})) {
                        if (((Number) element).longValue() > j) {
                            laterTimes.add((Long) element);
                        }
                    }

                    // earliest of the times after the requested start
                    Long earliest = null;
                    Iterator<Long> iterator = laterTimes.iterator();
                    if (iterator.hasNext()) {
                        earliest = iterator.next();
                        while (iterator.hasNext()) {
                            Long next = iterator.next();
                            if (earliest.compareTo(next) > 0) {
                                earliest = next;
                            }
                        }
                    }
                    // The earliest kept time becomes the next query time, or j + 10000 if none
                    // remain: with j=5000, a next query of 12000 and an end offset of 9000 give
                    // 9000, while two zeros give 15000.
                    long longValue = earliest != null ? earliest.longValue() : 10000 + j;
                    return new DanmakuPage(sorted_danmakuEntryArr, longValue);
            }
        } catch (Throwable error) {
            // Checked exceptions such as the IOException above leave call as they are, without
            // being wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e), and the method
        // never returns.
        throw (T) thrown;
    }
}
