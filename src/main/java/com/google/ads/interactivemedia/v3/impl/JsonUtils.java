package com.google.ads.interactivemedia.v3.impl;

import org.json.JSONObject;

/**
 * The same app helpers as u_2 under the readable name some callers use: logSuppressed turns a
 * swallowed throwable into a failure value, getValue reads a string or "".
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static Object logSuppressed(Throwable error) {
        return u_2.f(error);
    }

    public static String getValue(String key, JSONObject object) {
        return u_2.t(key, object);
    }
}
