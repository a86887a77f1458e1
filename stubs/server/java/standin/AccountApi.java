/* Stand-in for the content API's account side: SMS login (passport), and per user the shelf, likes and watch history, kept in memory. */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.DataSet.Episode;
import standin.DataSet.Series;
import standin.StandInServer.ApiError;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class AccountApi {
    private static final long SESSION_SECONDS = 30L * 24 * 3600;
    private static final int SMS_ATTEMPTS = 5;
    private static final long SMS_LIFETIME_MS = 5 * 60 * 1000L;

    private final DataSet data;
    private final SecureRandom random = new SecureRandom();
    // The code last sent to each phone, when it expires, and how many wrong tries it has left.
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, long[]> smsState = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();

    AccountApi(DataSet data) {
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

    Response handle(Request r) throws JSONException {
        switch (r.path) {
            case "/passport/mobile/send_code/v1/": return sendCode(r);
            case "/passport/mobile/sms_login/": return smsLogin(r);
            case "/passport/account/info/v2/": return accountInfo(r);
            case "/reading/bookapi/bookshelf/video/list/v": return shelfList(r);
            case "/reading/bookapi/bookshelf/video/info/v": return shelfInfo(r);
            case "/reading/bookapi/bookshelf/video/update/v": return shelfUpdate(r);
            case "/reading/ugc/action/mget/v": return likesList(r);
            case "/reading/ugc/action/set/v": return likeSet(r);
            case "/reading/bookapi/read_history/list/v": return historyList(r);
            case "/reading/bookapi/read_history/update/v": return historyUpdate(r);
            default: return null;
        }
    }

    String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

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
            return new String(out, StandardCharsets.UTF_8);
        }
        return value;
    }

    /** The request's mobile (unmixed, without +86), or null when it is no mobile number. */
    private static String phoneOf(Request r) {
        String mobile = unmix(r.field("mobile"), r.field("mix_mode"));
        String phone = mobile.startsWith("+86") ? mobile.substring(3) : mobile;
        return phone.matches("1[3-9][0-9]{9}") ? phone : null;
    }

    private static Response passportError(int code, String description) throws JSONException {
        return Response.ok(new JSONObject().put("message", "error")
                .put("data", new JSONObject().put("error_code", code).put("description", description)));
    }

    private Response sendCode(Request r) throws JSONException {
        String phone = phoneOf(r);
        if (phone == null) {
            return passportError(1203, "手机号格式错误");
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
        String phone = phoneOf(r);
        if (phone == null) {
            return passportError(1203, "手机号格式错误");
        }
        String code = unmix(r.field("code"), r.field("mix_mode"));
        String sent = smsCodes.get(phone);
        long[] state = smsState.get(phone);
        if (sent == null || state == null || System.currentTimeMillis() > state[0]) {
            smsCodes.remove(phone);
            return passportError(1204, "验证码已过期，请重新获取");
        }
        if (!sent.equals(code)) {
            // Too many wrong tries spend the code.
            synchronized (state) {
                if (--state[1] <= 0) {
                    smsCodes.remove(phone);
                }
            }
            return passportError(1202, "验证码错误");
        }
        // A code is good for one login.
        smsCodes.remove(phone);
        smsState.remove(phone);
        Account account = accountsByPhone.computeIfAbsent(phone,
                key -> new Account("4" + key, key, "用户" + key.substring(7)));
        String token = StandInServer.randomHex();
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

    private static JSONObject userJson(Account account) throws JSONException {
        return new JSONObject().put("user_id", Long.parseLong(account.userId)).put("user_id_str", account.userId)
                .put("name", account.name).put("screen_name", account.name)
                .put("avatar_url", "https://media.example/ad-media/avatars/" + account.userId + ".png")
                .put("mobile", account.phone).put("is_recommend_allowed", true);
    }

    /** The signed-in account from X-Tt-Token or the sessionid cookie, or null. */
    Account account(Request r) {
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

    private Response accountInfo(Request r) throws JSONException {
        Account account = account(r);
        if (account == null) {
            return passportError(1001, "session expired");
        }
        return Response.ok(new JSONObject().put("message", "success").put("data", new JSONObject().put("user_info", userJson(account))));
    }

    int likeCount(String vid) {
        return accountsWhere(a -> a.likes.containsKey(vid));
    }

    int followers(String seriesId) {
        return accountsWhere(a -> a.shelf.containsKey(seriesId));
    }

    private int accountsWhere(Predicate<Account> test) {
        int count = 0;
        for (Account a : new HashSet<>(accountsByPhone.values())) {
            synchronized (a) {
                if (test.test(a)) {
                    count++;
                }
            }
        }
        return count;
    }

    private JSONArray shelfJson(Account account) throws JSONException {
        JSONArray out = new JSONArray();
        synchronized (account) {
            for (Map.Entry<String, Long> entry : account.shelf.entrySet()) {
                Series s = data.byId.get(entry.getKey());
                out.put(s.summary().put("book_type", s.bookType())
                        .put("modify_time", entry.getValue()).put("collect_time", entry.getValue()));
            }
        }
        return out;
    }

    private Response shelfList(Request r) throws JSONException {
        Account account = requireAccount(r);
        return Response.success(new JSONObject().put("video_shelf_info", shelfJson(account)).put("has_more", false));
    }

    private Response shelfInfo(Request r) throws JSONException {
        Account account = requireAccount(r);
        int count = r.count("count", 100);
        long offset = r.offset();
        JSONArray all = shelfJson(account);
        return Response.success(pageOf(all, offset, count, "video_shelf_info"));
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
            return Response.failure(400, "nothing to update");
        }
        synchronized (account) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String id = item.optString("book_id");
                if (!data.byId.containsKey(id)) {
                    return Response.failure(404, "book " + id + " not found");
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
        return Response.success(new JSONObject().put("video_shelf_info", shelfJson(account)));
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
        return Response.success(pageOf(all, r.offset(), r.count("count", 50), "mixed_data_list"));
    }

    private Response likeSet(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONObject body = r.json();
        String vid = body.optString("object_id");
        if (!data.byVid.containsKey(vid)) {
            return Response.failure(404, "video not found");
        }
        int action = body.optInt("action_type");
        synchronized (account) {
            // Action 3 likes, 4 takes the like back.
            if (action == 3) {
                account.likes.put(vid, System.currentTimeMillis());
            } else if (action == 4) {
                account.likes.remove(vid);
            } else {
                return Response.failure(400, "unknown action_type");
            }
        }
        return Response.success(new JSONObject().put("object_id", vid).put("action_type", action));
    }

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
        return Response.success(pageOf(all, r.offset(), r.count("limit", 100), "data_list"));
    }

    private Response historyUpdate(Request r) throws JSONException {
        Account account = requireAccount(r);
        JSONArray updates = r.json().optJSONArray("update_datas");
        if (updates == null) {
            return Response.failure(400, "update_datas missing");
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
                JSONObject entry = s.summary().put("book_id", s.id).put("book_id_str", s.id).put("book_type", s.bookType())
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
        return Response.success(new JSONObject().put("update_fail_datas", failed));
    }

    /** The account with this user id, or null. */
    Account byUserId(String userId) {
        for (Account a : accountsByPhone.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }
}
