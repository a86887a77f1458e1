package com.google.ads.interactivemedia.v3.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.series.AccountMark;
import app.series.ActionType;
import app.series.Playlist;
import app.series.RecommendationCursor;
import app.series.RecommendationPref;
import app.series.SeriesInfo;
import app.series.SupportEntry;

/**
 * The app's own small helpers that R8 merged under this IMA name: failure values, JSON reading,
 * cover URLs, stored cursors and account marks, the support config, stream copies and lenient
 * message formatting.
 */
public final class u_2 {
    private u_2() {
    }

    /** Wraps a throwable as a failed result value, the form the callers test with instanceof. */
    public static Object f(Throwable exception) {
        return new K1.b_2(exception);
    }

    /** The string under key, or "" when the object, the key or its value is missing or null. */
    public static String t(String key, JSONObject object) {
        if (object == null) {
            return "";
        }
        Object value = object.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        return value.toString();
    }

    /** The array's object elements in order; entries that are not objects are skipped. */
    public static ArrayList<JSONObject> o(JSONArray array) {
        ArrayList<JSONObject> objects = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                objects.add(item);
            }
        }
        return objects;
    }

    /**
     * Makes a cover address loadable over HTTPS: protocol-relative and plain-HTTP addresses are
     * moved to https; anything that is not a web address gives "".
     */
    public static String c(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        if (trimmed.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + trimmed.substring(7);
        }
        if (trimmed.regionMatches(true, 0, "https://", 0, 8)) {
            return "https://" + trimmed.substring(8);
        }
        return "";
    }

    /**
     * Encodes a recommendation cursor for the per-type cursor preference. The type key, save time
     * and account key travel with it, so a reader can drop cursors of another type, account or
     * age.
     */
    public static String j(RecommendationPref type, RecommendationCursor cursor, long savedAt, String accountKey) {
        try {
            JSONObject json = new JSONObject()
                    .put("version", 1)
                    .put("type", type.key)
                    .put("savedAt", savedAt)
                    .put("account", accountKey == null ? "" : accountKey)
                    .put("cellId", cursor.cellId)
                    .put("planId", cursor.planId)
                    .put("sessionId", cursor.sessionId)
                    .put("offset", cursor.offset)
                    .put("tabType", cursor.tabType)
                    .put("template", cursor.template)
                    .put("versionTag", cursor.versionTag)
                    .put("tabVersion", cursor.tabVersion)
                    .put("unlimited", cursor.unlimited)
                    .put("source", cursor.source)
                    .put("recentGroupIds", new JSONArray(cursor.recentGroupIds))
                    .put("refreshType", cursor.refreshType);
            return json.toString();
        } catch (JSONException e) {
            // Only non-finite numbers make put throw, and a cursor has none.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the stored account marks: an object keyed by ActionType name, each an array of
     * {series, selected, at, episode} as the library writes them.
     */
    public static Map<ActionType, List<AccountMark>> i(String json) {
        try {
            JSONObject root = new JSONObject(json);
            Map<ActionType, List<AccountMark>> marks = new LinkedHashMap<>();
            for (ActionType type : ActionType.values()) {
                JSONArray entries = root.optJSONArray(type.name());
                if (entries == null) {
                    continue;
                }
                List<AccountMark> list = new ArrayList<>(entries.length());
                for (JSONObject entry : o(entries)) {
                    JSONObject series = entry.getJSONObject("series");
                    SeriesInfo info = new SeriesInfo(t("id", series), t("title", series), t("cover", series),
                            t("description", series), t("badge", series), t("tags", series));
                    list.add(new AccountMark(info, entry.getBoolean("selected"), entry.getLong("at"), entry.optString("episode", "")));
                }
                marks.put(type, list);
            }
            return marks;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid account marks", e);
        }
    }

    /**
     * Parses the support channel config: {"primary": [...], "secondary": [...]}, each entry
     * {id, title, platform, identifier, description, imageUrl}. Bad shapes throw
     * IllegalArgumentException, whose message the caller keeps.
     */
    public static Playlist p(String body) {
        try {
            JSONObject root = new JSONObject(body);
            return new Playlist(supportEntries(root.getJSONArray("primary")), supportEntries(root.getJSONArray("secondary")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid support config: " + e.getMessage(), e);
        }
    }

    private static List<SupportEntry> supportEntries(JSONArray array) throws JSONException {
        // The page shows at most a handful of cards per column.
        if (array.length() > 12) {
            throw new IllegalArgumentException("Too many support entries");
        }
        List<SupportEntry> entries = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String id = t("id", item);
            String title = t("title", item);
            if (id.isEmpty() || title.isEmpty()) {
                throw new IllegalArgumentException("Support entry without id or title");
            }
            String image = t("imageUrl", item);
            // Only HTTPS images are loaded; anything else shows no QR code.
            if (!image.startsWith("https://")) {
                image = "";
            }
            entries.add(new SupportEntry(id, title, t("platform", item), t("identifier", item), t("description", item), image));
        }
        return entries;
    }

    /** Reads the rest of the stream. */
    public static byte[] s(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    /** Copies the rest of the stream into out. */
    public static long e(InputStream input, OutputStream out) throws IOException {
        return input.transferTo(out);
    }

    /**
     * Fills each %s with the next argument; arguments left over are appended in square brackets,
     * so a bad template still yields a readable message.
     */
    public static String n(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[]{"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int used = 0;
        while (used < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(describe(args[used++]));
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (used < args.length) {
            builder.append(" [").append(describe(args[used++]));
            while (used < args.length) {
                builder.append(", ").append(describe(args[used++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    private static String describe(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception e) {
            // A broken toString must not hide the message being built.
            return "<" + value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value)) + " threw " + e.getClass().getName() + ">";
        }
    }
}
