/* Stand-in for the content API hosts (passport, bookmall, detail, shelf, likes, history, comments, search) and the category / ranking web pages. */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.DataSet.Episode;
import standin.DataSet.Series;
import standin.StandInServer.ApiError;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class ContentApi {
    private static final int HOME_PAGE_SIZE = 2;
    private static final int RANK_PAGE_SIZE = 2;
    private static final int SEARCH_PAGE_SIZE = 2;
    private static final int WEB_PAGE_SIZE = 2;
    private static final long DANMAKU_WINDOW_MS = 30000L;
    private static final long SESSION_SECONDS = 30L * 24 * 3600;

    private final DataSet data;
    private final SecureRandom random = new SecureRandom();
    private static final int SMS_ATTEMPTS = 5;
    private static final long SMS_LIFETIME_MS = 5 * 60 * 1000L;

    // The code last sent to each phone, when, and how many wrong tries it has left.
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, long[]> smsState = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    // Paging sessions the feed and ranking handed out, so a cursor from elsewhere is refused.
    private final Set<String> feedSessions = ConcurrentHashMap.newKeySet();

    ContentApi(DataSet data) {
        this.data = data;
    }

    /** One signed-in user: the shelf, likes and watch history the app writes and reads back. */
    static final class Account {
        final String userId;
        final String phone;
        final String name;
        final Map<String, Long> shelf = new LinkedHashMap<>();
        final Map<String, Long> likes = new LinkedHashMap<>();
        final Map<String, JSONObject> history = new LinkedHashMap<>();

        Account(String userId, String phone, String name) {
            this.userId = userId;
            this.phone = phone;
            this.name = name;
        }
    }

    String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    Response handle(Request r) throws JSONException {
        String p = r.path;
        switch (p) {
            case "/passport/mobile/send_code/v1/": return sendCode(r);
            case "/passport/mobile/sms_login/": return smsLogin(r);
            case "/passport/account/info/v2/": return accountInfo(r);
            case "/reading/bookapi/bookmall/tab/v": return homeTab(r);
            case "/reading/bookapi/bookmall/cell/change/v":
                // The ranking carries selector fields; the home feed pages by plan and session.
                return r.param("selected_items") != null ? ranking(r) : homeChange(r);
            case "/reading/bookapi/video_tab/video_detail/v1/": return videoDetail(r);
            case "/reading/bookapi/bookshelf/video/list/v": return shelfList(r);
            case "/reading/bookapi/bookshelf/video/info/v": return shelfInfo(r);
            case "/reading/bookapi/bookshelf/video/update/v": return shelfUpdate(r);
            case "/reading/ugc/action/mget/v": return likesList(r);
            case "/reading/ugc/action/set/v": return likeSet(r);
            case "/reading/bookapi/read_history/list/v": return historyList(r);
            case "/reading/bookapi/read_history/update/v": return historyUpdate(r);
            case "/reading/user/basic_info/get/v1/": return userInfo(r);
            case "/reading/bookapi/search/page/v": return search(r);
            case "/category": return categoryPage(r);
            case "/rank/hot-comic-drama": return rankPage(r);
            default:
                if (p.startsWith("/novel/commentapi/comment/list/") && p.endsWith("/v1/")) {
                    return comments(r, p.substring("/novel/commentapi/comment/list/".length(), p.length() - "/v1/".length()));
                }
                return null;
        }
    }

    // ---- passport ----

    /** mix_mode 1 sends each byte XOR 5 as two hex digits; anything else is taken as sent. */
    static String unmix(String value, String mixMode) {
        if (value == null) {
            return "";
        }
        if ("1".equals(mixMode) && value.matches("([0-9a-fA-F]{2})+")) {
            byte[] out = new byte[value.length() / 2];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) (Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16) ^ 5);
            }
            return new String(out, java.nio.charset.StandardCharsets.UTF_8);
        }
        return value;
    }

    private static String phoneOf(String mobile) {
        String phone = mobile.startsWith("+86") ? mobile.substring(3) : mobile;
        if (!phone.matches("1[3-9][0-9]{9}")) {
            throw new ApiError(200, 1203, "手机号格式错误");
        }
        return phone;
    }

    private static Response passportError(int code, String description) throws JSONException {
        return Response.ok(new JSONObject().put("message", "error")
                .put("data", new JSONObject().put("error_code", code).put("description", description)));
    }

    private Response sendCode(Request r) throws JSONException {
        String mix = r.field("mix_mode");
        String phone;
        try {
            phone = phoneOf(unmix(r.field("mobile"), mix));
        } catch (ApiError e) {
            return passportError(e.code, e.getMessage());
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsState.put(phone, new long[]{System.currentTimeMillis() + SMS_LIFETIME_MS, SMS_ATTEMPTS});
        // There is no phone here: the code goes to the console (and lastSmsCode for tests).
        System.out.println("[stand-in] SMS code for +86" + phone + ": " + code);
        return Response.ok(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("retry_time", 60).put("mobile", "+86" + phone.substring(0, 3) + "****" + phone.substring(7))));
    }

    private Response smsLogin(Request r) throws JSONException {
        String mix = r.field("mix_mode");
        String phone;
        try {
            phone = phoneOf(unmix(r.field("mobile"), mix));
        } catch (ApiError e) {
            return passportError(e.code, e.getMessage());
        }
        String code = unmix(r.field("code"), mix);
        String sent = smsCodes.get(phone);
        long[] state = smsState.get(phone);
        if (sent == null || state == null || System.currentTimeMillis() > state[0]) {
            smsCodes.remove(phone);
            return passportError(1204, "验证码已过期，请重新获取");
        }
        if (!sent.equals(code)) {
            // Too many wrong tries spend the code.
            if (--state[1] <= 0) {
                smsCodes.remove(phone);
            }
            return passportError(1202, "验证码错误");
        }
        // A code is good for one login.
        smsCodes.remove(phone);
        smsState.remove(phone);
        Account account = accountsByPhone.computeIfAbsent(phone,
                key -> new Account("4" + key, key, "用户" + key.substring(7)));
        String token = newToken();
        accountsByToken.put(token, account);
        JSONObject userInfo = userJson(account);
        Response response = Response.ok(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("user_info", userInfo).put("token", token)));
        response.header("X-Tt-Token", token);
        for (String name : new String[]{"sessionid", "sessionid_ss", "sid_tt", "uid_tt"}) {
            String value = name.startsWith("uid") ? account.userId : token;
            response.header("Set-Cookie", name + "=" + value + "; Path=/; Max-Age=" + SESSION_SECONDS + "; Secure; HttpOnly");
        }
        return response;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.ROOT, "%02x", b & 255));
        }
        return hex.toString();
    }

    private static JSONObject userJson(Account account) throws JSONException {
        return new JSONObject().put("user_id", Long.parseLong(account.userId)).put("user_id_str", account.userId)
                .put("name", account.name).put("screen_name", account.name)
                .put("avatar_url", "https://media.example/ad-media/avatars/" + account.userId + ".png")
                .put("mobile", account.phone).put("is_recommend_allowed", true);
    }

    /** The signed-in account from X-Tt-Token or the sessionid cookie, or null. */
    private Account account(Request r) {
        String token = r.header("X-Tt-Token");
        if (token == null || token.isEmpty()) {
            token = r.cookie("sessionid");
        }
        return token == null ? null : accountsByToken.get(token);
    }

    /** As account(), but a request without a live session gets the "session expired" answer. */
    private Account requireAccount(Request r) {
        Account account = account(r);
        if (account == null) {
            throw new ApiError(200, 1001, "session expired");
        }
        return account;
    }

    private static Response ok(JSONObject data) throws JSONException {
        return Response.ok(new JSONObject().put("code", 0).put("message", "success").put("data", data));
    }

    private static Response fail(int code, String message) throws JSONException {
        return Response.ok(new JSONObject().put("code", code).put("message", message));
    }

    private Response accountInfo(Request r) throws JSONException {
        Account account = account(r);
        if (account == null) {
            return passportError(1001, "session expired");
        }
        return Response.ok(new JSONObject().put("message", "success").put("data", new JSONObject().put("user_info", userJson(account))));
    }

    // ---- home feed ----

    private static int tabType(Request r) {
        try {
            return Integer.parseInt(r.param("tab_type"));
        } catch (Exception e) {
            throw new ApiError(200, 400, "bad tab_type");
        }
    }

    /** Tab 16 shows everything, 36 the dramas, 39 the comic dramas. */
    private List<Series> seriesForTab(int tabType) {
        List<Series> out = new ArrayList<>();
        for (Series s : data.series) {
            if (tabType == 16 || (tabType == 36 && !s.isComic()) || (tabType == 39 && s.isComic())) {
                out.add(s);
            }
        }
        return out;
    }

    private static long offset(Request r) {
        String raw = r.param("offset");
        try {
            long offset = raw == null || raw.isEmpty() ? 0 : Long.parseLong(raw);
            if (offset < 0) {
                throw new NumberFormatException();
            }
            return offset;
        } catch (NumberFormatException e) {
            throw new ApiError(200, 400, "bad offset");
        }
    }

    private static <T> List<T> page(List<T> all, long offset, int size) {
        int from = (int) Math.min(offset, all.size());
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String cellId(int tabType) {
        return String.valueOf(5100000000000000000L + tabType);
    }

    private JSONObject feedVideo(Series s, Account account) throws JSONException {
        Episode first = s.episodes.get(0);
        JSONArray list = new JSONArray();
        for (Episode e : s.episodes) {
            list.put(episodeJson(e, account));
        }
        JSONObject detail = new JSONObject()
                .put("series_id", s.id).put("series_id_str", s.id).put("series_title", s.title)
                .put("video_list", list).put("first_vid", first.vid)
                .put("category_schema", s.categorySchema())
                .put("series_cover", s.cover()).put("series_intro", s.intro)
                .put("episode_right_text", "全 " + s.episodes.size() + " 集").put("episode_cnt", s.episodes.size())
                .put("content_type", String.valueOf(s.contentType)).put("video_platform", 3);
        return new JSONObject().put("vid", first.vid).put("series_id", s.id).put("cover", first.cover())
                .put("recommend_group_id", first.vid).put("video_platform", 3)
                .put("content_type", String.valueOf(s.contentType)).put("episode", true).put("disable_play", false)
                .put("video_detail", detail);
    }

    private Response homeTab(Request r) throws JSONException {
        int tabType = tabType(r);
        List<Series> all = seriesForTab(tabType);
        if (all.isEmpty()) {
            return fail(400, "unknown tab");
        }
        Account account = account(r);
        String session = "fs" + newToken();
        feedSessions.add(session + ":" + tabType);
        List<Series> first = page(all, 0, HOME_PAGE_SIZE);
        JSONArray videos = new JSONArray();
        for (Series s : first) {
            videos.put(feedVideo(s, account));
        }
        boolean more = all.size() > first.size();
        JSONObject tab = new JSONObject().put("tab_type", tabType).put("client_template", 7)
                .put("bookstore_id", "plan-" + tabType).put("version_tag", "v1").put("tab_version", "1")
                .put("session_id", session).put("has_more", more).put("bottom_unlimited", false)
                .put("next_offset", String.valueOf(first.size()))
                .put("cell_data", new JSONArray().put(new JSONObject()
                        .put("cell_id", cellId(tabType)).put("cell_id_str", cellId(tabType)).put("video_data", videos)));
        return ok(new JSONObject().put("tab_index", 0).put("tab_item", new JSONArray().put(tab)));
    }

    private Response homeChange(Request r) throws JSONException {
        int tabType = tabType(r);
        String session = r.param("session_id");
        if (!cellId(tabType).equals(r.param("cell_id")) || session == null || !feedSessions.contains(session + ":" + tabType)) {
            return fail(100, "feed session unknown");
        }
        List<Series> all = seriesForTab(tabType);
        long offset = offset(r);
        List<Series> slice = page(all, offset, HOME_PAGE_SIZE);
        Account account = account(r);
        JSONArray videos = new JSONArray();
        for (Series s : slice) {
            videos.put(feedVideo(s, account));
        }
        long next = offset + slice.size();
        return ok(new JSONObject().put("has_more", next < all.size()).put("next_offset", String.valueOf(next))
                .put("session_id", session)
                .put("cell_view", new JSONObject().put("cell_id", cellId(tabType)).put("cell_id_str", cellId(tabType)).put("video_data", videos)));
    }

    // ---- ranking (discover) ----

    private JSONObject selectorJson() throws JSONException {
        JSONArray boards = new JSONArray();
        for (int i = 0; i < data.boards.length(); i++) {
            JSONObject b = data.boards.getJSONObject(i);
            boards.put(new JSONObject().put("selector_item_id", b.getString("id")).put("show_name", b.getString("name"))
                    .put("sub_title", b.getString("subTitle")));
        }
        JSONArray comic = new JSONArray().put(new JSONObject().put("selector_item_id", "comic").put("show_name", "漫剧榜").put("sub_title", "动画短剧"));
        JSONArray groups = new JSONArray()
                .put(new JSONObject().put("selector_item_id", "all").put("show_name", "全部")
                        .put("sub_cell_selector", new JSONObject().put("outer_row", new JSONObject().put("items", boards))))
                .put(new JSONObject().put("selector_item_id", "comic_series_rank").put("show_name", "漫剧")
                        .put("sub_cell_selector", new JSONObject().put("outer_row", new JSONObject().put("items", comic))));
        return new JSONObject().put("outer_row", new JSONObject().put("items", groups));
    }

    private Response ranking(Request r) throws JSONException {
        String selected = (r.param("selected_items") + "," + r.param("sub_selected_items")).toLowerCase(Locale.ROOT);
        // The board named in the selection, else the first board; the cursor must keep its board.
        String board = "hot";
        for (String id : new String[]{"comic", "new", "hot"}) {
            if (selected.contains(id)) {
                board = id;
                break;
            }
        }
        List<Series> ranked = new ArrayList<>();
        for (Series s : data.series) {
            if (s.board.equals(board)) {
                ranked.add(s);
            }
        }
        ranked.sort((a, b) -> Integer.compare(a.rank, b.rank));
        Set<String> exclude = new HashSet<>(List.of(String.valueOf(r.param("filter_ids")).split(",")));
        long offset = offset(r);
        String session = r.param("session_id");
        if (offset > 0 && (session == null || !feedSessions.contains(session + ":rank:" + board))) {
            return fail(100, "ranking session unknown");
        }
        if (session == null || session.isEmpty()) {
            session = "rs" + newToken();
            feedSessions.add(session + ":rank:" + board);
        }
        List<Series> slice = page(ranked, offset, RANK_PAGE_SIZE);
        JSONArray cards = new JSONArray();
        for (Series s : slice) {
            if (exclude.contains(s.id)) {
                continue;
            }
            JSONArray subTitles = new JSONArray();
            for (String c : s.categories) {
                subTitles.put(new JSONObject().put("content", c));
            }
            cards.put(s.summary().put("sub_title_list", subTitles).put("sub_title", s.genre)
                    .put("rec_text_item", new JSONObject().put("RecommendText", s.heat))
                    .put("secondary_info_list", new JSONArray().put(new JSONObject().put("content", s.heat)).put(new JSONObject().put("content", s.score)))
                    .put("rank", s.rank).put("disable_cover_rank_tag", false));
        }
        long next = offset + slice.size();
        String cell = r.param("cell_id");
        return ok(new JSONObject().put("has_more", next < ranked.size()).put("next_offset", String.valueOf(next))
                .put("session_id", session).put("rank_version", "rv-" + board)
                .put("cell_view", new JSONObject().put("cell_id", cell).put("cell_id_str", cell)
                        .put("cell_selector", selectorJson())
                        .put("cell_data", new JSONArray().put(new JSONObject().put("video_data", cards)))));
    }

    // ---- detail, likes, shelf ----

    private int likeCount(String vid) {
        int count = 0;
        for (Account a : new HashSet<>(accountsByPhone.values())) {
            synchronized (a) {
                if (a.likes.containsKey(vid)) {
                    count++;
                }
            }
        }
        return count;
    }

    private int commentCount(Episode e) {
        int count = 0;
        for (int i = 0; i < e.series.comments.length(); i++) {
            if (i % e.series.episodes.size() == e.index - 1) {
                count++;
            }
        }
        return count;
    }

    private JSONObject episodeJson(Episode e, Account account) throws JSONException {
        boolean liked;
        if (account == null) {
            liked = false;
        } else {
            synchronized (account) {
                liked = account.likes.containsKey(e.vid);
            }
        }
        return new JSONObject().put("vid", e.vid).put("vid_index", e.index).put("series_id", e.series.id)
                .put("title", "第" + e.index + "集").put("cover", e.cover()).put("duration", e.durationSeconds)
                .put("episode", true).put("disable_play", false).put("content_type", String.valueOf(e.series.contentType))
                .put("user_digg", liked).put("digged_count", likeCount(e.vid)).put("comment_count", commentCount(e));
    }

    private int followers(String seriesId) {
        int count = 0;
        for (Account a : new HashSet<>(accountsByPhone.values())) {
            synchronized (a) {
                if (a.shelf.containsKey(seriesId)) {
                    count++;
                }
            }
        }
        return count;
    }

    private Response videoDetail(Request r) throws JSONException {
        Series s = data.byId.get(r.param("video_series_id"));
        if (s == null) {
            return fail(404, "series not found");
        }
        Account account = account(r);
        JSONArray list = new JSONArray();
        JSONArray dir = new JSONArray();
        for (Episode e : s.episodes) {
            list.put(episodeJson(e, account));
            dir.put(new JSONObject().put("video_id", e.vid).put("index", e.index).put("need_unlock", false));
        }
        boolean followed;
        if (account == null) {
            followed = false;
        } else {
            synchronized (account) {
                followed = account.shelf.containsKey(s.id);
            }
        }
        JSONObject videoData = new JSONObject()
                .put("series_id", s.id).put("series_id_str", s.id).put("series_title", s.title)
                .put("video_list", list).put("episode_cnt", s.episodes.size())
                .put("category_schema", s.categorySchema()).put("series_cover", s.cover()).put("series_intro", s.intro)
                .put("episode_right_text", "全 " + s.episodes.size() + " 集").put("content_type", s.contentType)
                .put("video_platform", 3).put("disable_play", false)
                .put("followed", followed).put("followed_cnt", followers(s.id));
        return ok(new JSONObject().put("video_data", videoData).put("dir_data", new JSONObject().put("item_list", dir)));
    }

    private JSONArray shelfJson(Account account) throws JSONException {
        JSONArray out = new JSONArray();
        synchronized (account) {
            for (Map.Entry<String, Long> entry : account.shelf.entrySet()) {
                Series s = data.byId.get(entry.getKey());
                out.put(s.summary().put("book_type", s.isComic() ? 3 : 2)
                        .put("modify_time", entry.getValue()).put("collect_time", entry.getValue()));
            }
        }
        return out;
    }

    private Response shelfList(Request r) throws JSONException {
        Account account = requireAccount(r);
        return ok(new JSONObject().put("video_shelf_info", shelfJson(account)).put("has_more", false));
    }

    private Response shelfInfo(Request r) throws JSONException {
        Account account = requireAccount(r);
        int count = parseCount(r.param("count"), 100);
        long offset = offset(r);
        JSONArray all = shelfJson(account);
        return ok(pageOf(all, offset, count, "video_shelf_info"));
    }

    private static int parseCount(String raw, int fallback) {
        try {
            int count = raw == null ? fallback : Integer.parseInt(raw);
            return Math.max(1, Math.min(count, 100));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A slice of a JSON array under key, with has_more and next_offset. */
    private static JSONObject pageOf(JSONArray all, long offset, int count, String key) throws JSONException {
        JSONArray slice = new JSONArray();
        for (long i = offset; i < all.length() && i < offset + count; i++) {
            slice.put(all.get((int) i));
        }
        long next = offset + slice.length();
        return new JSONObject().put(key, slice).put("count", slice.length()).put("has_more", next < all.length())
                .put("next_offset", next).put("total", all.length());
    }

    private Response shelfUpdate(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONObject body = r.json();
        JSONArray list = body.optJSONArray("update_bookshelf_video_list");
        if (list == null || body.optBoolean("is_cancelled")) {
            return fail(400, "nothing to update");
        }
        synchronized (account) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String id = item.optString("book_id");
                if (!data.byId.containsKey(id)) {
                    return fail(404, "book " + id + " not found");
                }
                long time = item.optLong("modify_time", System.currentTimeMillis() / 1000);
                // Operate type 0 adds the series, 1 removes it.
                if (item.optInt("video_shelf_operate_type", 0) == 0) {
                    account.shelf.remove(id);
                    account.shelf.put(id, time);
                } else {
                    account.shelf.remove(id);
                }
            }
        }
        return ok(new JSONObject().put("video_shelf_info", shelfJson(account)));
    }

    private Response likesList(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONArray all = new JSONArray();
        synchronized (account) {
            List<Map.Entry<String, Long>> entries = new ArrayList<>(account.likes.entrySet());
            // Newest like first.
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            for (Map.Entry<String, Long> like : entries) {
                Episode e = data.byVid.get(like.getKey());
                JSONObject videoData = e.series.summary().put("vid", e.vid).put("vid_index", e.index)
                        .put("user_digg_timestamp_ms", like.getValue()).put("duration", e.durationSeconds);
                all.put(e.series.summary().put("object_type", 6).put("video_data", videoData));
            }
        }
        return ok(pageOf(all, offset(r), parseCount(r.param("count"), 50), "mixed_data_list"));
    }

    private Response likeSet(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONObject body = r.json();
        String vid = body.optString("object_id");
        if (!data.byVid.containsKey(vid)) {
            return fail(404, "video not found");
        }
        int action = body.optInt("action_type");
        synchronized (account) {
            // Action 3 likes, 4 takes the like back.
            if (action == 3) {
                account.likes.put(vid, System.currentTimeMillis());
            } else if (action == 4) {
                account.likes.remove(vid);
            } else {
                return fail(400, "unknown action_type");
            }
        }
        return ok(new JSONObject().put("object_id", vid).put("action_type", action));
    }

    // ---- watch history ----

    private Response historyList(Request r) throws JSONException {
        Account account = requireAccount(r);
        boolean withDeleted = "true".equals(r.param("query_soft_deleted"));
        Set<String> only = new HashSet<>();
        String ids = r.param("book_ids");
        if (ids != null && !ids.isEmpty()) {
            only.addAll(List.of(ids.split(",")));
        }
        JSONArray all = new JSONArray();
        synchronized (account) {
            List<JSONObject> entries = new ArrayList<>(account.history.values());
            entries.sort((a, b) -> Long.compare(b.optLong("read_timestamp_ms"), a.optLong("read_timestamp_ms")));
            for (JSONObject entry : entries) {
                if ((!withDeleted && entry.optBoolean("is_delete")) || (!only.isEmpty() && !only.contains(entry.getString("book_id_str")))) {
                    continue;
                }
                all.put(new JSONObject(entry.toString()));
            }
        }
        return ok(pageOf(all, offset(r), parseCount(r.param("limit"), 100), "data_list"));
    }

    private Response historyUpdate(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONArray updates = r.json().optJSONArray("update_datas");
        if (updates == null) {
            return fail(400, "update_datas missing");
        }
        JSONArray failed = new JSONArray();
        synchronized (account) {
            for (int i = 0; i < updates.length(); i++) {
                JSONObject u = updates.getJSONObject(i);
                String bookId = u.optString("book_id_str", u.optString("book_id"));
                Series s = data.byId.get(bookId);
                Episode e = data.byVid.get(u.optString("vid"));
                if (s == null || e == null || e.series != s) {
                    failed.put(new JSONObject().put("book_id", bookId).put("reason", "unknown book or vid"));
                    continue;
                }
                JSONObject old = account.history.get(bookId);
                // An older write never replaces a newer one.
                if (old != null && old.optLong("read_timestamp_ms") > u.optLong("read_timestamp_ms")) {
                    continue;
                }
                JSONObject entry = s.summary().put("book_id", s.id).put("book_id_str", s.id).put("book_type", 2)
                        .put("vid", e.vid).put("vid_index", e.index)
                        .put("current_play_position", u.optLong("current_play_position"))
                        .put("read_timestamp_ms", u.optLong("read_timestamp_ms"))
                        .put("update_timestamp_ms", System.currentTimeMillis())
                        .put("is_delete", u.optBoolean("is_delete"))
                        .put("video_data", new JSONObject().put("series_id", s.id).put("vid", e.vid)
                                .put("duration", e.durationSeconds * 1000L).put("title", s.title).put("cover", e.cover()));
                account.history.put(bookId, entry);
            }
        }
        return ok(new JSONObject().put("update_fail_datas", failed));
    }

    // ---- users, comments, danmaku ----

    private JSONObject dataUser(int index) throws JSONException {
        JSONObject u = data.user(index);
        return new JSONObject().put("user_id", u.getString("id"))
                .put("base_info", new JSONObject().put("user_id", u.getString("id")).put("user_name", u.getString("name"))
                        .put("user_avatar", u.getString("avatar")));
    }

    private Response userInfo(Request r) throws JSONException {
        String id = r.param("user_id");
        for (int i = 0; i < data.users.length(); i++) {
            JSONObject u = data.user(i);
            if (u.getString("id").equals(id)) {
                return ok(new JSONObject().put("user_id", id).put("user_name", u.getString("name"))
                        .put("user_avatar", u.getString("avatar")).put("expand_user_avatar", u.getString("avatar")));
            }
        }
        for (Account a : accountsByPhone.values()) {
            if (a.userId.equals(id)) {
                String avatar = "https://media.example/ad-media/avatars/" + a.userId + ".png";
                return ok(new JSONObject().put("user_id", id).put("user_name", a.name).put("user_avatar", avatar).put("expand_user_avatar", avatar));
            }
        }
        return fail(404, "user not found");
    }

    private JSONObject commentJson(JSONObject c, long offsetTime) throws JSONException {
        JSONObject comment = new JSONObject().put("comment_id", c.getString("id"))
                .put("common", new JSONObject().put("status", 1).put("content", new JSONObject().put("text", c.getString("text")))
                        .put("user_info", dataUser(c.getInt("user"))).put("create_time", c.optLong("at")))
                .put("stat", new JSONObject().put("digg_count", c.optLong("digg")).put("reply_count", 0));
        if (offsetTime >= 0) {
            comment.put("expand", new JSONObject().put("offset_time", offsetTime));
        }
        return new JSONObject().put("comment", comment);
    }

    private Response comments(Request r, String vid) throws JSONException {
        Episode e = data.byVid.get(vid);
        if (e == null) {
            return fail(404, "video not found");
        }
        JSONObject body = r.body.length == 0 ? new JSONObject() : r.json();
        JSONObject business = body.optJSONObject("business_param");
        int count = Math.max(1, Math.min(body.optInt("count", 20), 100));
        int episodes = e.series.episodes.size();
        // Answers sit at the top level with code 0, as data_list / extra / common_list_info.
        if (body.optInt("comment_type") == 20 || (business != null && business.has("start_offset_time"))) {
            long start = business == null ? 0 : Math.max(0, business.optLong("start_offset_time"));
            long end = start + DANMAKU_WINDOW_MS;
            long duration = e.durationSeconds * 1000L;
            List<JSONObject> hits = new ArrayList<>();
            JSONArray all = e.series.danmaku;
            for (int i = 0; i < all.length(); i++) {
                JSONObject d = all.getJSONObject(i);
                long at = d.getLong("offset");
                if (i % episodes == e.index - 1 && at >= start && at < end) {
                    hits.add(d);
                }
            }
            hits.sort((a, b) -> Long.compare(a.optLong("offset"), b.optLong("offset")));
            JSONArray list = new JSONArray();
            for (JSONObject d : hits.subList(0, Math.min(hits.size(), count))) {
                list.put(commentJson(d, d.getLong("offset")));
            }
            boolean more = end < duration;
            return Response.ok(new JSONObject().put("code", 0).put("message", "success").put("data_list", list)
                    .put("extra", new JSONObject().put("next_query_danmaku_list_time", more ? end : 0))
                    .put("common_list_info", new JSONObject().put("cursor", new JSONObject().put("end_offset_time", end).toString())
                            .put("has_more", more)));
        }
        List<JSONObject> mine = new ArrayList<>();
        JSONArray all = e.series.comments;
        for (int i = 0; i < all.length(); i++) {
            if (i % episodes == e.index - 1) {
                mine.add(all.getJSONObject(i));
            }
        }
        // Newest first; the cursor is the offset of the next comment.
        mine.sort((a, b) -> Long.compare(b.optLong("at"), a.optLong("at")));
        int offset;
        try {
            offset = Integer.parseInt(body.optString("cursor", "0").isEmpty() ? "0" : body.optString("cursor", "0"));
        } catch (NumberFormatException ex) {
            return fail(400, "bad cursor");
        }
        JSONArray list = new JSONArray();
        for (int i = offset; i < mine.size() && i < offset + count; i++) {
            list.put(commentJson(mine.get(i), -1));
        }
        int next = offset + list.length();
        return Response.ok(new JSONObject().put("code", 0).put("message", "success").put("data_list", list)
                .put("common_list_info", new JSONObject().put("cursor", String.valueOf(next))
                        .put("has_more", next < mine.size()).put("total_count", mine.size())));
    }

    // ---- search ----

    private Response search(Request r) throws JSONException {
        String query = r.param("query");
        if (query == null || query.isBlank() || query.length() > 80) {
            return fail(400, "query missing");
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        int tabType = r.param("tab_type") == null ? 11 : Integer.parseInt(r.param("tab_type"));
        List<JSONObject> hits = new ArrayList<>();
        for (Series s : data.series) {
            // Tab 11 searches everything, 12 the dramas, 13 the comic dramas.
            if ((tabType == 12 && s.isComic()) || (tabType == 13 && !s.isComic())) {
                continue;
            }
            String field = s.title.toLowerCase(Locale.ROOT).contains(needle) ? "title"
                    : s.actor.toLowerCase(Locale.ROOT).contains(needle) ? "actor"
                    : s.role.toLowerCase(Locale.ROOT).contains(needle) ? "role"
                    : s.crew.toLowerCase(Locale.ROOT).contains(needle) ? "crew"
                    : s.categories.contains(query.trim()) || s.intro.contains(query.trim()) ? "category" : null;
            if (field == null) {
                continue;
            }
            JSONObject highlight = new JSONObject();
            for (String[] f : new String[][]{{"title", s.title}, {"actor", s.actor}, {"role", s.role}, {"crew", s.crew}}) {
                int at = f[1].toLowerCase(Locale.ROOT).indexOf(needle);
                if (at >= 0) {
                    highlight.put(f[0], new JSONObject().put("text", f[1])
                            .put("high_light_position", new JSONArray().put(new JSONArray().put(at).put(needle.length()))));
                }
            }
            JSONArray tags = new JSONArray();
            for (String c : s.categories) {
                tags.put(new JSONObject().put("content", c).put("rec_type", 1));
            }
            hits.add(s.summary().put("sub_title", s.genre).put("rec_text", s.heat).put("rec_tags", tags)
                    .put("search_high_light", highlight)
                    .put("video_detail", new JSONObject().put("series_title", s.title).put("actor", s.actor)
                            .put("role", s.role).put("crew", s.crew).put("category", String.join(" · ", s.categories))));
        }
        long offset = offset(r);
        String searchId = r.param("search_id");
        if (searchId == null || searchId.isEmpty()) {
            searchId = "sr" + newToken();
        }
        List<JSONObject> slice = page(hits, offset, SEARCH_PAGE_SIZE);
        JSONArray cells = new JSONArray();
        for (JSONObject hit : slice) {
            cells.put(new JSONObject().put("cell_name", hit.getString("title")).put("search_result_id", hit.getString("series_id"))
                    .put("video_data", new JSONArray().put(hit)));
        }
        long next = offset + slice.size();
        return ok(new JSONObject().put("query", query).put("tab_type", tabType).put("search_id", searchId)
                .put("passback", String.valueOf(next)).put("has_more", next < hits.size()).put("next_offset", next)
                .put("total", hits.size()).put("cell_data", cells));
    }

    // ---- web pages with router data ----

    private static int webPage(Request r) {
        try {
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            if (page < 1 || page > 100) {
                throw new NumberFormatException();
            }
            return page;
        } catch (NumberFormatException e) {
            throw new ApiError(400, 400, "bad page");
        }
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String routerPage(String title, JSONObject loaderData, String body) throws JSONException {
        // JSON written into a script: "</" must not close the script element early.
        String json = new JSONObject().put("loaderData", loaderData).toString().replace("</", "<\\/");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escapeHtml(title) + "</title></head><body>"
                + body + "<script>window._ROUTER_DATA = " + json + ";</script></body></html>";
    }

    private Response categoryPage(Request r) throws JSONException {
        if (!"1".equals(r.param("tab"))) {
            return new Response(404, "text/plain", "no such tab".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        int page = webPage(r);
        List<Series> dramas = seriesForTab(36);
        int totalPages = Math.max(1, (dramas.size() + WEB_PAGE_SIZE - 1) / WEB_PAGE_SIZE);
        JSONArray list = new JSONArray();
        for (Series s : page(dramas, (long) (page - 1) * WEB_PAGE_SIZE, WEB_PAGE_SIZE)) {
            list.put(s.summary().put("seriesId", s.id).put("coverUrl", s.cover()).put("intro", s.intro)
                    .put("episodeCount", s.episodes.size()).put("category", String.join(" · ", s.categories)));
        }
        JSONObject loader = new JSONObject().put("category_page", new JSONObject().put("recommendList", list)
                .put("pagination", new JSONObject().put("page", page).put("totalPages", totalPages)));
        return Response.html(routerPage("分类", loader, "<main id=\"category\"></main>"));
    }

    private Response rankPage(Request r) throws JSONException {
        int page = webPage(r);
        List<Series> comics = new ArrayList<>();
        for (Series s : data.series) {
            if (s.board.equals("comic")) {
                comics.add(s);
            }
        }
        comics.sort((a, b) -> Integer.compare(a.rank, b.rank));
        int totalPages = Math.max(1, (comics.size() + WEB_PAGE_SIZE - 1) / WEB_PAGE_SIZE);
        StringBuilder html = new StringBuilder("<main>");
        for (Series s : page(comics, (long) (page - 1) * WEB_PAGE_SIZE, WEB_PAGE_SIZE)) {
            html.append("<article aria-labelledby=\"rank-title-").append(s.id).append("\">")
                    .append("<span class=\"badge-number-a1\">").append(s.rank).append("</span>")
                    .append("<img src=\"").append(escapeHtml(s.cover())).append("\" alt=\"\">")
                    .append("<h3 id=\"rank-title-").append(s.id).append("\">").append(escapeHtml(s.title)).append("</h3>")
                    .append("<p class=\"description-b2\">").append(escapeHtml(s.intro)).append("</p>")
                    .append("<p class=\"metrics-c3\">").append(escapeHtml(s.heat)).append("</p>")
                    .append("<p class=\"categories-d4\">");
            for (String c : s.categories) {
                html.append("<span>").append(escapeHtml(c)).append("</span>");
            }
            html.append("</p></article>");
        }
        html.append("</main><nav aria-label=\"榜单分页\">");
        for (int i = 1; i <= totalPages; i++) {
            html.append("<a href=\"?page=").append(i).append("\"").append(i == page ? " aria-current=\"page\"" : "")
                    .append(">").append(i).append("</a>");
        }
        html.append("</nav>");
        JSONObject loader = new JSONObject().put("rank_hot-comic-drama/page",
                new JSONObject().put("rankKey", "comic").put("pageNum", page).put("totalPages", totalPages));
        return Response.html(routerPage("漫剧榜", loader, html.toString()));
    }
}
