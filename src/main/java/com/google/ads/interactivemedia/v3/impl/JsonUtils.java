package com.google.ads.interactivemedia.v3.impl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The same app helpers as u_2 under the readable names other callers use: failure values,
 * string-or-empty reads, array objects and cover URLs.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Turns a swallowed throwable into a failure value. */
    public static Object logSuppressed(Throwable error) {
        return u_2.f(error);
    }

    public static Object failure(Throwable error) {
        return u_2.f(error);
    }

    public static String getValue(String key, JSONObject object) {
        return u_2.t(key, object);
    }

    public static String getString(String key, JSONObject object) {
        return u_2.t(key, object);
    }

    public static ArrayList<JSONObject> toObjects(JSONArray array) {
        return u_2.o(array);
    }

    public static String normalizeUrl(String url) {
        return u_2.c(url);
    }
}
