/* Stand-in for the content API's catalogue (home feed, ranking, detail, comments and danmaku, search) and the category / ranking web pages. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.AccountApi.Account;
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

    private final DataSet data;
    private final AccountApi accounts;
    // Paging sessions the feed and ranking handed out, so a cursor from elsewhere is refused.
    private final Set<String> feedSessions = ConcurrentHashMap.newKeySet();

    ContentApi(DataSet data, AccountApi accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    Response handle(Request r) throws JSONException {
        String p = r.path;
        switch (p) {
            case "/reading/bookapi/bookmall/tab/v": return homeTab(r);
            case "/reading/bookapi/bookmall/cell/change/v":
                // The ranking carries selector fields; the home feed pages by plan and session.
                return r.param("selected_items") != null ? ranking(r) : homeChange(r);
            case "/reading/bookapi/video_tab/video_detail/v1/": return videoDetail(r);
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
            return Response.failure(400, "unknown tab");
        }
        Account account = accounts.account(r);
        String session = "fs" + StandInServer.randomHex();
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
        return Response.success(new JSONObject().put("tab_index", 0).put("tab_item", new JSONArray().put(tab)));
    }

    private Response homeChange(Request r) throws JSONException {
        int tabType = tabType(r);
        String session = r.param("session_id");
        if (!cellId(tabType).equals(r.param("cell_id")) || session == null || !feedSessions.contains(session + ":" + tabType)) {
            return Response.failure(100, "feed session unknown");
        }
        List<Series> all = seriesForTab(tabType);
        long offset = r.offset();
        List<Series> slice = page(all, offset, HOME_PAGE_SIZE);
        Account account = accounts.account(r);
        JSONArray videos = new JSONArray();
        for (Series s : slice) {
            videos.put(feedVideo(s, account));
        }
        long next = offset + slice.size();
        return Response.success(new JSONObject().put("has_more", next < all.size()).put("next_offset", String.valueOf(next))
                .put("session_id", session)
                .put("cell_view", new JSONObject().put("cell_id", cellId(tabType)).put("cell_id_str", cellId(tabType)).put("video_data", videos)));
    }

    private JSONObject selectorJson() throws JSONException {
        JSONArray groups = new JSONArray();
        for (int i = 0; i < data.boards.length(); i++) {
            JSONObject group = data.boards.getJSONObject(i);
            JSONArray boards = new JSONArray();
            for (int j = 0; j < group.getJSONArray("boards").length(); j++) {
                JSONObject b = group.getJSONArray("boards").getJSONObject(j);
                boards.put(new JSONObject().put("selector_item_id", b.getString("id")).put("show_name", b.getString("name"))
                        .put("sub_title", b.getString("subTitle")));
            }
            groups.put(new JSONObject().put("selector_item_id", group.getString("id")).put("show_name", group.getString("name"))
                    .put("sub_cell_selector", new JSONObject().put("outer_row", new JSONObject().put("items", boards))));
        }
        return new JSONObject().put("outer_row", new JSONObject().put("items", groups));
    }

    private Response ranking(Request r) throws JSONException {
        // The group named in selected_items, else the first; its board named in sub_selected_items, else its first. The
        // cursor must keep its board.
        JSONArray boards = data.boards.getJSONObject(0).getJSONArray("boards");
        for (int i = 0; i < data.boards.length(); i++) {
            if (data.boards.getJSONObject(i).getString("id").equals(r.param("selected_items"))) {
                boards = data.boards.getJSONObject(i).getJSONArray("boards");
            }
        }
        String board = boards.getJSONObject(0).getString("id");
        for (int i = 0; i < boards.length(); i++) {
            if (boards.getJSONObject(i).getString("id").equals(r.param("sub_selected_items"))) {
                board = boards.getJSONObject(i).getString("id");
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
        long offset = r.offset();
        String session = r.param("session_id");
        if (offset > 0 && (session == null || !feedSessions.contains(session + ":rank:" + board))) {
            return Response.failure(100, "ranking session unknown");
        }
        if (session == null || session.isEmpty()) {
            session = "rs" + StandInServer.randomHex();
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
        return Response.success(new JSONObject().put("has_more", next < ranked.size()).put("next_offset", String.valueOf(next))
                .put("session_id", session).put("rank_version", "rv-" + board)
                .put("cell_view", new JSONObject().put("cell_id", cell).put("cell_id_str", cell)
                        .put("cell_selector", selectorJson())
                        .put("cell_data", new JSONArray().put(new JSONObject().put("video_data", cards)))));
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
                .put("user_digg", liked).put("digged_count", accounts.likeCount(e.vid)).put("comment_count", commentCount(e));
    }

    private Response videoDetail(Request r) throws JSONException {
        Series s = data.byId.get(r.param("video_series_id"));
        if (s == null) {
            return Response.failure(404, "series not found");
        }
        Account account = accounts.account(r);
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
                .put("followed", followed).put("followed_cnt", accounts.followers(s.id));
        return Response.success(new JSONObject().put("video_data", videoData).put("dir_data", new JSONObject().put("item_list", dir)));
    }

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
                return Response.success(new JSONObject().put("user_id", id).put("user_name", u.getString("name"))
                        .put("user_avatar", u.getString("avatar")).put("expand_user_avatar", u.getString("avatar")));
            }
        }
        Account a = accounts.byUserId(id);
        if (a != null) {
            String avatar = "https://media.example/ad-media/avatars/" + a.userId + ".png";
            return Response.success(new JSONObject().put("user_id", id).put("user_name", a.name).put("user_avatar", avatar).put("expand_user_avatar", avatar));
        }
        return Response.failure(404, "user not found");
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
            return Response.failure(404, "video not found");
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
            return Response.failure(400, "bad cursor");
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

    private Response search(Request r) throws JSONException {
        String query = r.param("query");
        if (query == null || query.isBlank() || query.length() > 80) {
            return Response.failure(400, "query missing");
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
        long offset = r.offset();
        String searchId = r.param("search_id");
        if (searchId == null || searchId.isEmpty()) {
            searchId = "sr" + StandInServer.randomHex();
        }
        List<JSONObject> slice = page(hits, offset, SEARCH_PAGE_SIZE);
        JSONArray cells = new JSONArray();
        for (JSONObject hit : slice) {
            cells.put(new JSONObject().put("cell_name", hit.getString("title")).put("search_result_id", hit.getString("series_id"))
                    .put("video_data", new JSONArray().put(hit)));
        }
        long next = offset + slice.size();
        return Response.success(new JSONObject().put("query", query).put("tab_type", tabType).put("search_id", searchId)
                .put("passback", String.valueOf(next)).put("has_more", next < hits.size()).put("next_offset", next)
                .put("total", hits.size()).put("cell_data", cells));
    }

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
            return new Response(404, "text/plain", "no such tab".getBytes(StandardCharsets.UTF_8));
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
                new JSONObject().put("rankKey", "comic").put("pageNum", page).put("totalPages", totalPages)
                        .put("updatedText", "更新于 " + java.time.LocalDate.now().getMonthValue() + " 月 " + java.time.LocalDate.now().getDayOfMonth() + " 日"));
        return Response.html(routerPage("漫剧榜", loader, html.toString()));
    }
}
